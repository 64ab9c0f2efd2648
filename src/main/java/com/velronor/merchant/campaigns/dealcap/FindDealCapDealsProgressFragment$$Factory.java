package com.velronor.merchant.campaigns.dealcap;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

/**
 * Builds FindDealCapDealsProgressFragment instances for Toothpick. createInstance calls the
 * no-argument constructor and then runs the member injector with the scope it was given. Both
 * annotation checks return false, so no instance is kept as a singleton or tied to a scope, and
 * each call creates a new fragment.
 */
public final class FindDealCapDealsProgressFragment$$Factory implements Factory<com.velronor.merchant.campaigns.dealcap.FindDealCapDealsProgressFragment> {
  private MemberInjector<com.velronor.merchant.campaigns.dealcap.FindDealCapDealsProgressFragment> memberInjector = new com.velronor.merchant.campaigns.dealcap.FindDealCapDealsProgressFragment$$MemberInjector();

  @Override public com.velronor.merchant.campaigns.dealcap.FindDealCapDealsProgressFragment createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    FindDealCapDealsProgressFragment findDealCapDealsProgressFragment = new FindDealCapDealsProgressFragment();
    memberInjector.inject(findDealCapDealsProgressFragment, targetScope);
    return findDealCapDealsProgressFragment;
  }

  /**
   * The scope passed in is used unchanged for injection.
   */
  @Override public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override public boolean hasProvidesSingletonInScopeAnnotation() {
     return false;
  }

  @Override public boolean hasScopeAnnotation() {
     return false;
  }
}
