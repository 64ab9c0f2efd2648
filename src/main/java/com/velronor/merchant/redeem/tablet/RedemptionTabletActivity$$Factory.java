/*
 * Builds RedemptionTabletActivity for Toothpick: a no-argument construction followed by field
 * injection in the scope passed in, with no scope or singleton binding of its own.
 */
package com.velronor.merchant.redeem.tablet;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class RedemptionTabletActivity$$Factory implements Factory<RedemptionTabletActivity> {
  

  /**
   * Created with the factory and reused for every instance it builds.
   */
  private MemberInjector<RedemptionTabletActivity> memberInjector =
      new RedemptionTabletActivity$$MemberInjector();

  @Override
  @SuppressWarnings("ConstantConditions")
  public RedemptionTabletActivity createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    RedemptionTabletActivity $redemptionTabletActivity = new RedemptionTabletActivity();
    // Fills dealCache, errorMapper, displayOptions and keyboard before the activity is returned.
    memberInjector.inject($redemptionTabletActivity, targetScope);
    return $redemptionTabletActivity;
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
