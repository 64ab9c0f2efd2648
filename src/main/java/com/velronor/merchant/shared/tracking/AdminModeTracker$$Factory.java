/*
 * Toothpick factory for AdminModeTracker: it looks up the Tracking dependency in the scope it is
 * handed and passes it to the constructor. getTargetScope returns that same scope and no scope
 * annotation is reported, so every createInstance call builds a new tracker.
 */
package com.velronor.merchant.shared.tracking;

import toothpick.Factory;
import toothpick.Scope;

// This class is generated, please do not modify
@SuppressWarnings("unchecked")
public final class AdminModeTracker$$Factory implements Factory<AdminModeTracker> {
  @Override public boolean hasScopeAnnotation() {
    return false;
  }

  @Override public boolean hasProvidesSingletonInScopeAnnotation() {
    return false;
  }

  @Override public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override
  public AdminModeTracker createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    com.velronor.merchant.shared.tracking.Tracking param1 = (com.velronor.merchant.shared.tracking.Tracking)targetScope.getInstance(com.velronor.merchant.shared.tracking.Tracking.class);
    return new AdminModeTracker(param1);
  }
}
