/*
 * Toothpick factory for UserLevelNavigationTracker: createInstance resolves a UserAnalyticsTracker
 * from the scope it receives and passes it to the constructor. getTargetScope returns that scope
 * unchanged rather than its root, and both annotation flags report false.
 */
package com.velronor.merchant.shared.tracking;

import toothpick.Factory;
import toothpick.Scope;

public final class UserLevelNavigationTracker$$Factory implements Factory<com.velronor.merchant.shared.tracking.UserLevelNavigationTracker> {
  @SuppressWarnings("unchecked")
  @Override public com.velronor.merchant.shared.tracking.UserLevelNavigationTracker createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    com.velronor.merchant.shared.tracking.UserAnalyticsTracker param1 = (com.velronor.merchant.shared.tracking.UserAnalyticsTracker)targetScope.getInstance(com.velronor.merchant.shared.tracking.UserAnalyticsTracker.class);
    return new com.velronor.merchant.shared.tracking.UserLevelNavigationTracker(param1);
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
