/*
 * Toothpick Factory that builds a new RedeemByNameTabletController for each request from the
 * VoucherBackend found in the given scope. It has no scope or singleton annotation and uses the
 * given scope as its target.
 */
package com.velronor.merchant.redeem.by_name;

import com.velronor.merchant.backend.VoucherBackend;

import toothpick.Factory;
import toothpick.Scope;

public final class RedeemByNameTabletController$$Factory implements Factory<RedeemByNameTabletController> {

  @Override
  public boolean hasProvidesSingletonInScopeAnnotation() {
    return false;
  }

  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }

  @Override
  public RedeemByNameTabletController createInstance(Scope scope) {
    VoucherBackend voucherBackend;
    voucherBackend = getTargetScope(scope).getInstance(VoucherBackend.class);
    return new RedeemByNameTabletController(voucherBackend);
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

}
