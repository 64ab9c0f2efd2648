/*
 * Builds RedemptionByScanTabletFragment instances for Toothpick. createInstance calls the
 * no-argument constructor, then hands the new fragment to the member injector, which fills its
 * injected fields from the scope that getTargetScope returns.
 */
package com.velronor.merchant.redeem.tablet;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class RedemptionByScanTabletFragment$$Factory implements Factory<com.velronor.merchant.redeem.tablet.RedemptionByScanTabletFragment> {
  private MemberInjector<com.velronor.merchant.redeem.tablet.RedemptionByScanTabletFragment> memberInjector = new com.velronor.merchant.redeem.tablet.RedemptionByScanTabletFragment$$MemberInjector();

  @Override public com.velronor.merchant.redeem.tablet.RedemptionByScanTabletFragment createInstance(Scope scope) {
    // getTargetScope returns the scope it is given, so the fragment's dependencies come from the
    // caller's own scope.
    Scope targetScope = getTargetScope(scope);
    com.velronor.merchant.redeem.tablet.RedemptionByScanTabletFragment redemptionByScanTabletFragment = new com.velronor.merchant.redeem.tablet.RedemptionByScanTabletFragment();
    memberInjector.inject(redemptionByScanTabletFragment, targetScope);
    return redemptionByScanTabletFragment;
  }

  @Override public Scope getTargetScope(Scope scope) {
    return scope;
  }

  /**
   * The factory reports no scope annotations, so Toothpick does not tie the created fragment to a
   * particular scope.
   */
  @Override public boolean hasProvidesSingletonInScopeAnnotation() {
    return false;
  }

  @Override public boolean hasScopeAnnotation() {
    return false;
  }

}
