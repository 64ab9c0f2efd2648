/*
 * Toothpick factory for SettingsTracker: createInstance resolves a Tracking from the scope it
 * receives, not from its root, and passes it to the constructor. Both annotation flags are false,
 * matching the unannotated SettingsTracker class.
 */
package com.velronor.merchant.shared.tracking;

import toothpick.Factory;
import toothpick.Scope;

public final class SettingsTracker$$Factory implements Factory<com.velronor.merchant.shared.tracking.SettingsTracker> {
  @SuppressWarnings("unchecked")
  @Override public com.velronor.merchant.shared.tracking.SettingsTracker createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    com.velronor.merchant.shared.tracking.Tracking param1 = (com.velronor.merchant.shared.tracking.Tracking)targetScope.getInstance(com.velronor.merchant.shared.tracking.Tracking.class);
    return new com.velronor.merchant.shared.tracking.SettingsTracker(param1);
  }
  @Override public Scope getTargetScope(Scope scope) {
    return scope;
  }
  @Override public boolean hasProvidesSingletonInScopeAnnotation() {
    return false;
  }
  @Override public boolean hasScopeAnnotation() {
    return false;
  }
}
