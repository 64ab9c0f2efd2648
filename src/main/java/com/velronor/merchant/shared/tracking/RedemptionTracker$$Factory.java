/*
 * Toothpick factory for RedemptionTracker: createInstance fetches an RbNTracker and a Tracking
 * from the scope it receives and passes both to the constructor. It asks that scope directly,
 * whereas the RbNTracker factory moves to the root scope to get its own Tracking.
 */
package com.velronor.merchant.shared.tracking;

import toothpick.Factory;
import toothpick.Scope;

public final class RedemptionTracker$$Factory implements Factory<com.velronor.merchant.shared.tracking.RedemptionTracker> {
  @SuppressWarnings("unchecked")
  @Override public com.velronor.merchant.shared.tracking.RedemptionTracker createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    com.velronor.merchant.shared.tracking.RbNTracker param1 = (com.velronor.merchant.shared.tracking.RbNTracker)targetScope.getInstance(com.velronor.merchant.shared.tracking.RbNTracker.class);
    com.velronor.merchant.shared.tracking.Tracking param2 = (com.velronor.merchant.shared.tracking.Tracking)targetScope.getInstance(com.velronor.merchant.shared.tracking.Tracking.class);
    return new com.velronor.merchant.shared.tracking.RedemptionTracker(param1, param2);
  }
  @Override public Scope getTargetScope(Scope scope) {
    return scope;
  }
  @Override public boolean hasProvidesSingletonInScopeAnnotation() {
    return false;
  }
  @Override public boolean hasScopeAnnotation() {
    // Reports no scope annotation, consistent with RedemptionTracker carrying none.
    return false;
  }
}
