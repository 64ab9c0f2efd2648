/*
 * Toothpick factory that builds a new DrawerConnector on each createInstance call, taking its
 * DrawerTracker from the scope it is given. Both annotation checks return false and the target
 * scope is the given scope unchanged, so the connector is neither scoped nor marked as a singleton
 * in its scope.
 */
package com.velronor.merchant.navigation.drawer;

import com.velronor.merchant.shared.tracking.DrawerTracker;

import toothpick.Factory;
import toothpick.Scope;

public final class DrawerConnector$$Factory implements Factory<DrawerConnector> {
  @Override public DrawerConnector createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    DrawerTracker tracker = targetScope.getInstance(DrawerTracker.class);
    DrawerConnector drawerConnector = new DrawerConnector(tracker);
    return drawerConnector;
  }
  @Override public boolean hasScopeAnnotation() {
    return false;
  }
  @Override public boolean hasProvidesSingletonInScopeAnnotation() {
    return false;
  }
  @Override public Scope getTargetScope(Scope scope) {
    return scope;
  }
}
