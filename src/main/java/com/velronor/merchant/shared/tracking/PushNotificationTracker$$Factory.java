/*
 * Toothpick factory for PushNotificationTracker. It resolves Tracking and UserAnalyticsTracker in
 * the scope passed in, which getTargetScope returns unchanged, and builds a new tracker on each
 * createInstance call.
 */
package com.velronor.merchant.shared.tracking;

import toothpick.Factory;
import toothpick.Scope;

// This class is generated, please do not modify
@SuppressWarnings("unchecked")
public final class PushNotificationTracker$$Factory implements Factory<PushNotificationTracker> {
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
  public PushNotificationTracker createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    com.velronor.merchant.shared.tracking.Tracking param1 = (com.velronor.merchant.shared.tracking.Tracking)targetScope.getInstance(com.velronor.merchant.shared.tracking.Tracking.class);
    // Most push events go only to this UserAnalyticsTracker, so it is the dependency that most of
    // PushNotificationTracker's methods rely on.
    com.velronor.merchant.shared.tracking.UserAnalyticsTracker param2 = (com.velronor.merchant.shared.tracking.UserAnalyticsTracker)targetScope.getInstance(com.velronor.merchant.shared.tracking.UserAnalyticsTracker.class);
    return new PushNotificationTracker(param1, param2);
  }
}
