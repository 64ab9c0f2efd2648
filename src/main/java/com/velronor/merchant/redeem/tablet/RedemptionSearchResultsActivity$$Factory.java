/*
 * Builds RedemptionSearchResultsActivity for Toothpick by calling its no-argument constructor and
 * then filling its injected fields through the member injector, in the scope it is given.
 */
package com.velronor.merchant.redeem.tablet;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class RedemptionSearchResultsActivity$$Factory implements Factory<RedemptionSearchResultsActivity> {
  

  /**
   * One injector per factory, reused on every createInstance call.
   */
  private MemberInjector<RedemptionSearchResultsActivity> memberInjector =
      new RedemptionSearchResultsActivity$$MemberInjector();

  @Override
  @SuppressWarnings("ConstantConditions")
  public RedemptionSearchResultsActivity createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    RedemptionSearchResultsActivity $redemptionSearchResultsActivity = new RedemptionSearchResultsActivity();
    // Injection runs before the instance is returned, so the returned activity already has its
    // interactor set.
    memberInjector.inject($redemptionSearchResultsActivity, targetScope);
    return $redemptionSearchResultsActivity;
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
