/*
 * Toothpick factory for ImpactReportTracker. It resolves a Tracking and a UserAnalyticsTracker in
 * the caller's unchanged scope and builds a new tracker on each createInstance call.
 */
package com.velronor.merchant.shared.tracking;

import toothpick.Factory;
import toothpick.Scope;

// This class is generated, please do not modify
@SuppressWarnings("unchecked")
public final class ImpactReportTracker$$Factory implements Factory<ImpactReportTracker> {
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
  public ImpactReportTracker createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    com.velronor.merchant.shared.tracking.Tracking param1 = (com.velronor.merchant.shared.tracking.Tracking)targetScope.getInstance(com.velronor.merchant.shared.tracking.Tracking.class);
    // param2 feeds the constructor's second argument, the user-analytics backend that
    // ImpactReportTracker keeps for click, scroll and init events.
    com.velronor.merchant.shared.tracking.UserAnalyticsTracker param2 = (com.velronor.merchant.shared.tracking.UserAnalyticsTracker)targetScope.getInstance(com.velronor.merchant.shared.tracking.UserAnalyticsTracker.class);
    return new ImpactReportTracker(param1, param2);
  }
}
