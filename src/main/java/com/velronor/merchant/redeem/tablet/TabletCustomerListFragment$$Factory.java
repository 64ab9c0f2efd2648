/*
 * Builds TabletCustomerListFragment for Toothpick by calling its no-argument constructor and
 * injecting its fields in the given scope, without tying it to a scope or singleton.
 */
package com.velronor.merchant.redeem.tablet;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class TabletCustomerListFragment$$Factory implements Factory<TabletCustomerListFragment> {
  

  /**
   * This injector fills the CustomerListFragment fields as well as the interactor.
   */
  private MemberInjector<TabletCustomerListFragment> memberInjector =
      new TabletCustomerListFragment$$MemberInjector();

  @Override
  @SuppressWarnings("ConstantConditions")
  public TabletCustomerListFragment createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    TabletCustomerListFragment $tabletCustomerListFragment = new TabletCustomerListFragment();
    memberInjector.inject($tabletCustomerListFragment, targetScope);
    return $tabletCustomerListFragment;
  }

  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesSingletonInScopeAnnotation() {
    return false;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }
}
