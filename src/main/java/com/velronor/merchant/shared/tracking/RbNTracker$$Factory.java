/*
 * Toothpick factory that builds RbNTracker: createInstance switches to the root of the scope it
 * receives, fetches the Tracking dependency there and passes it to the constructor.
 */
package com.velronor.merchant.shared.tracking;

import toothpick.Factory;
import toothpick.Scope;

public final class RbNTracker$$Factory implements Factory<com.velronor.merchant.shared.tracking.RbNTracker> {
  @SuppressWarnings("unchecked")
  @Override public com.velronor.merchant.shared.tracking.RbNTracker createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    com.velronor.merchant.shared.tracking.Tracking param1 = (com.velronor.merchant.shared.tracking.Tracking)targetScope.getInstance(com.velronor.merchant.shared.tracking.Tracking.class);
    return new com.velronor.merchant.shared.tracking.RbNTracker(param1);
  }
  @Override public Scope getTargetScope(Scope scope) {
    // Because this returns the root, the Tracking instance comes from the root scope whichever
    // child scope made the request.
    return scope.getRootScope();
  }
  @Override public boolean hasProvidesSingletonInScopeAnnotation() {
    return false;
  }
  @Override public boolean hasScopeAnnotation() {
    // Reports true, in line with the @Singleton annotation on RbNTracker.
    return true;
  }
}
