/*
 * Builds PaymentsHandler objects for Toothpick by resolving a MessageController and a
 * NotificationMessageBuilder from the requesting scope, used unchanged, and handing them to the
 * two-argument constructor. Both annotation flags return false, so the class is reported as
 * unscoped.
 */
package com.velronor.merchant.sync.push.payments;

import toothpick.Factory;
import toothpick.Scope;

public final class PaymentsHandler$$Factory implements Factory<PaymentsHandler> {
  @Override
  public PaymentsHandler createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    com.velronor.merchant.sync.push.MessageController param1 = targetScope.getInstance(com.velronor.merchant.sync.push.MessageController.class);
    com.velronor.merchant.sync.push.NotificationMessageBuilder param2 = targetScope.getInstance(com.velronor.merchant.sync.push.NotificationMessageBuilder.class);
    PaymentsHandler paymentsHandler = new com.velronor.merchant.sync.push.payments.PaymentsHandler(param1, param2);
    return paymentsHandler;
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
