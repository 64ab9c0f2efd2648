package com.velronor.merchant.shared.tracking;

import toothpick.Factory;
import toothpick.Scope;

// This class is generated, please do not modify
@SuppressWarnings("unchecked")
public final class GenericMessageTracker$$Factory implements Factory<GenericMessageTracker> {
  /**
   * Unscoped: each call builds a new GenericMessageTracker, so each screen keeps its own landing
   * page.
   */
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
  public GenericMessageTracker createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    com.velronor.merchant.shared.tracking.UserAnalyticsTracker param1 = (com.velronor.merchant.shared.tracking.UserAnalyticsTracker)targetScope.getInstance(com.velronor.merchant.shared.tracking.UserAnalyticsTracker.class);
    return new GenericMessageTracker(param1);
  }
}
