/*
 * Builds DealCapHandler objects for Toothpick. createInstance looks up a MessageController, a
 * NotificationMessageBuilder and a BackendFactory in the scope it is given, then passes them to
 * the constructor in that order. Both annotation flags return false, so the class reports neither
 * a scope nor a singleton-in-scope rule.
 */
package com.velronor.merchant.sync.push.dealcap;

import toothpick.Factory;
import toothpick.Scope;

public final class DealCapHandler$$Factory implements Factory<DealCapHandler> {
  @Override
  public DealCapHandler createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    com.velronor.merchant.sync.push.MessageController param1 = targetScope.getInstance(com.velronor.merchant.sync.push.MessageController.class);
    com.velronor.merchant.sync.push.NotificationMessageBuilder param2 = targetScope.getInstance(com.velronor.merchant.sync.push.NotificationMessageBuilder.class);
    com.velronor.merchant.backend.BackendFactory param3 = targetScope.getInstance(com.velronor.merchant.backend.BackendFactory.class);
    DealCapHandler dealCapHandler = new com.velronor.merchant.sync.push.dealcap.DealCapHandler(param1, param2, param3);
    return dealCapHandler;
  }

  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesSingletonInScopeAnnotation() {
    return false;
  }

  /**
   * The scope is returned unchanged, so all three dependencies resolve in whichever scope asked
   * for the handler.
   */
  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }
}
