/*
 * Toothpick factory that creates a new DealcapTracker on every createInstance call, resolving
 * Tracking from the caller's scope. Nothing is cached in a scope, so each injection gets a fresh
 * tracker whose remembered last value starts over.
 */
package com.velronor.merchant.shared.tracking;

import toothpick.Factory;
import toothpick.Scope;

// This class is generated, please do not modify
@SuppressWarnings("unchecked")
public final class DealcapTracker$$Factory implements Factory<DealcapTracker> {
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
  public DealcapTracker createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    com.velronor.merchant.shared.tracking.Tracking param1 = (com.velronor.merchant.shared.tracking.Tracking)targetScope.getInstance(com.velronor.merchant.shared.tracking.Tracking.class);
    return new DealcapTracker(param1);
  }
}
