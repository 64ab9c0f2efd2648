/*
 * Builds a PermissionHandler by pulling its four dependencies (Alerts, Dispatcher,
 * FragmentTransactionsUtil and PermissionTracker) from the target scope and passing them to the
 * constructor. It reports no scope annotation, so the target scope is simply the requesting scope.
 */
package com.velronor.merchant.redeem;

import com.velronor.merchant.shared.tracking.PermissionTracker;
import com.velronor.merchant.shared.ui.Alerts;
import com.velronor.merchant.shared.utils.Dispatcher;
import com.velronor.merchant.shared.utils.FragmentTransactionsUtil;

import toothpick.Factory;
import toothpick.Scope;

public final class PermissionHandler$$Factory implements Factory<com.velronor.merchant.redeem.PermissionHandler> {
  @Override
  public com.velronor.merchant.redeem.PermissionHandler createInstance(Scope scope) {
    // The target scope is the scope passed in, so dependencies resolve from the caller's scope and
    // its parents.
    Scope parentScope = getTargetScope(scope);
    com.velronor.merchant.shared.ui.Alerts alerts = parentScope.getInstance(com.velronor.merchant.shared.ui.Alerts.class);
    com.velronor.merchant.shared.utils.Dispatcher dispatcher = parentScope.getInstance(com.velronor.merchant.shared.utils.Dispatcher.class);
    com.velronor.merchant.shared.utils.FragmentTransactionsUtil fragmentTransactionsUtil = parentScope.getInstance(com.velronor.merchant.shared.utils.FragmentTransactionsUtil.class);
    com.velronor.merchant.shared.tracking.PermissionTracker permissionTracker = parentScope.getInstance(com.velronor.merchant.shared.tracking.PermissionTracker.class);
    // Each call builds a new handler, since no instance is kept here.
    com.velronor.merchant.redeem.PermissionHandler permissionHandler = new com.velronor.merchant.redeem.PermissionHandler(alerts, dispatcher, fragmentTransactionsUtil, permissionTracker);
    return permissionHandler;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesSingletonInScopeAnnotation() {
    return false;
  }
}
