/*
 * Creates RedemptionStatusNavFragment instances for Toothpick: a plain no-argument construction
 * followed by member injection from the given scope.
 */
package com.velronor.merchant.redeem.phone;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class RedemptionStatusNavFragment$$Factory implements Factory<RedemptionStatusNavFragment> {
  private MemberInjector<RedemptionStatusNavFragment> memberInjector = new RedemptionStatusNavFragment$$MemberInjector();

  @Override public RedemptionStatusNavFragment createInstance(Scope scope) {
    Scope toothpickScope = getTargetScope(scope);
    // createInstance builds a new fragment on every call, and getTargetScope returns the scope it
    // receives unchanged.
    RedemptionStatusNavFragment redemptionStatusNavFragment = new RedemptionStatusNavFragment();
    memberInjector.inject(redemptionStatusNavFragment, toothpickScope);
    return redemptionStatusNavFragment;
  }

  /**
   * Both annotation flags are false, so the factory reports neither a scope nor a singleton
   * binding.
   */
  @Override public boolean hasProvidesSingletonInScopeAnnotation() {
    return false;
  }

  @Override public boolean hasScopeAnnotation() {
    return false;
  }

  @Override public Scope getTargetScope(Scope scope) {
    return scope;
  }
}
