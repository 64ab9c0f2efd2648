/*
 * Toothpick factory for the singleton DrawerTracker. It differs from the other tracker factories
 * by targeting the root scope.
 */
package com.velronor.merchant.shared.tracking;

import toothpick.Factory;
import toothpick.Scope;

// This class is generated, please do not modify
@SuppressWarnings("unchecked")
public final class DrawerTracker$$Factory implements Factory<DrawerTracker> {
  @Override public boolean hasScopeAnnotation() {
    // Returning true makes Toothpick keep the created instance in the target scope instead of
    // building a new one per request.
    return true;
  }

  @Override public boolean hasProvidesSingletonInScopeAnnotation() {
    return false;
  }

  @Override public Scope getTargetScope(Scope scope) {
    // Moving to the root scope means one DrawerTracker, built from root-scope dependencies, serves
    // every child scope, so all callers share one click/swipe mode.
    return scope.getRootScope();
  }

  @Override
  public DrawerTracker createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    com.velronor.merchant.shared.tracking.Tracking param1 = (com.velronor.merchant.shared.tracking.Tracking)targetScope.getInstance(com.velronor.merchant.shared.tracking.Tracking.class);
    com.velronor.merchant.shared.tracking.UserLevelNavigationTracker param2 = (com.velronor.merchant.shared.tracking.UserLevelNavigationTracker)targetScope.getInstance(com.velronor.merchant.shared.tracking.UserLevelNavigationTracker.class);
    return new DrawerTracker(param1, param2);
  }
}
