/*
 * Toothpick factory for DashboardTracker. It looks up a Tracking and a UserLevelDashboardTracker
 * in the scope it receives, because getTargetScope leaves that scope unchanged. It constructs a
 * new tracker on each createInstance call.
 */
package com.velronor.merchant.shared.tracking;

import toothpick.Factory;
import toothpick.Scope;

// This class is generated, please do not modify
@SuppressWarnings("unchecked")
public final class DashboardTracker$$Factory implements Factory<DashboardTracker> {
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
  public DashboardTracker createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    com.velronor.merchant.shared.tracking.Tracking param1 = (com.velronor.merchant.shared.tracking.Tracking)targetScope.getInstance(com.velronor.merchant.shared.tracking.Tracking.class);
    // The cast and the constructor position must match: the second DashboardTracker parameter is
    // the UserLevelDashboardTracker, so swapping param1 and param2 would not compile.
    com.velronor.merchant.shared.tracking.UserLevelDashboardTracker param2 = (com.velronor.merchant.shared.tracking.UserLevelDashboardTracker)targetScope.getInstance(com.velronor.merchant.shared.tracking.UserLevelDashboardTracker.class);
    return new DashboardTracker(param1, param2);
  }
}
