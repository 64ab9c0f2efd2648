/*
 * Creates a RedemptionByNameTabletFragment through its no-argument constructor, which sets the
 * NONE trackers, and then injects its fields from the caller's scope through
 * RedemptionByNameTabletFragment$$MemberInjector. The scope is not changed, and both annotation
 * flags are false, so no scope or singleton is requested.
 */
package com.velronor.merchant.redeem.tablet;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class RedemptionByNameTabletFragment$$Factory implements Factory<RedemptionByNameTabletFragment> {
  private MemberInjector<RedemptionByNameTabletFragment> memberInjector = new RedemptionByNameTabletFragment$$MemberInjector();

  @Override
  public RedemptionByNameTabletFragment createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    RedemptionByNameTabletFragment fragment = new RedemptionByNameTabletFragment();
    memberInjector.inject(fragment, targetScope);
    return fragment;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesSingletonInScopeAnnotation() {
    return false;
  }
}
