/*
 * Toothpick Factory that builds a new RedeemByNamePhoneController for each request, first fetching
 * the EventBus and then the VoucherBackend from the given scope. It declares no scope or singleton
 * annotation and uses the given scope as its target.
 */
package com.velronor.merchant.redeem.by_name;

import com.velronor.merchant.backend.VoucherBackend;

import de.greenrobot.event.EventBus;

import toothpick.Factory;
import toothpick.Scope;

public final class RedeemByNamePhoneController$$Factory implements Factory<RedeemByNamePhoneController> {

  @Override
  public boolean hasProvidesSingletonInScopeAnnotation() {
    return false;
  }

  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }

  @Override
  public RedeemByNamePhoneController createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    EventBus eventBus;
    VoucherBackend voucherBackend;
    eventBus = targetScope.getInstance(EventBus.class);
    voucherBackend = targetScope.getInstance(VoucherBackend.class);
    return new RedeemByNamePhoneController(eventBus, voucherBackend);
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

}
