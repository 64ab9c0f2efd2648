package com.velronor.merchant.voucher;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

/**
 * Builds the activity and injects its members from the scope passed in, unchanged; a new instance
 * on every call.
 */
public final class VoucherActivity$$Factory implements Factory<VoucherActivity> {

  private MemberInjector<VoucherActivity> memberInjector = new VoucherActivity$$MemberInjector();

  @Override
  public VoucherActivity createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    VoucherActivity target = new VoucherActivity();
    memberInjector.inject(target, targetScope);
    return target;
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
