/*
 * Builds RedemptionInProgressFragment instances for Toothpick. createInstance calls the
 * no-argument constructor, then runs the member injector against the scope that getTargetScope
 * returns.
 */
package com.velronor.merchant.redeem.tablet;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class RedemptionInProgressFragment$$Factory implements Factory<com.velronor.merchant.redeem.tablet.RedemptionInProgressFragment> {
  private MemberInjector<com.velronor.merchant.redeem.tablet.RedemptionInProgressFragment> memberInjector = new com.velronor.merchant.redeem.tablet.RedemptionInProgressFragment$$MemberInjector();

  @Override public com.velronor.merchant.redeem.tablet.RedemptionInProgressFragment createInstance(Scope scope) {
    // The target scope is the given scope, so the fragment's dependencies are resolved where the
    // request was made.
    Scope targetScope = getTargetScope(scope);
    com.velronor.merchant.redeem.tablet.RedemptionInProgressFragment redemptionInProgressFragment = new com.velronor.merchant.redeem.tablet.RedemptionInProgressFragment();
    memberInjector.inject(redemptionInProgressFragment, targetScope);
    return redemptionInProgressFragment;
  }

  @Override public Scope getTargetScope(Scope scope) {
    return scope;
  }

  /**
   * With no scope annotations reported, Toothpick does not bind the fragment to a specific scope.
   */
  @Override public boolean hasProvidesSingletonInScopeAnnotation() {
    return false;
  }

  @Override public boolean hasScopeAnnotation() {
    return false;
  }

}
