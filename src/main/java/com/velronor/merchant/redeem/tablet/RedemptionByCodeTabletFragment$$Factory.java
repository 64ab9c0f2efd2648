/*
 * Creates a RedemptionByCodeTabletFragment with its no-argument constructor and then fills its
 * @Inject fields through RedemptionByCodeTabletFragment$$MemberInjector, using the caller's scope
 * unchanged. Both annotation flags are false, so no scope binding or singleton is requested.
 */
package com.velronor.merchant.redeem.tablet;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class RedemptionByCodeTabletFragment$$Factory implements Factory<RedemptionByCodeTabletFragment> {
  private MemberInjector<RedemptionByCodeTabletFragment> memberInjector = new RedemptionByCodeTabletFragment$$MemberInjector();

  @Override
  public RedemptionByCodeTabletFragment createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    RedemptionByCodeTabletFragment fragment = new RedemptionByCodeTabletFragment();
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
