/*
 * Toothpick factory for GeneralTracker. It resolves Tracking in the given scope without
 * redirecting to a parent scope and constructs a separate tracker for every createInstance call,
 * as no scope annotation is declared.
 */
package com.velronor.merchant.shared.tracking;

import toothpick.Factory;
import toothpick.Scope;

// This class is generated, please do not modify
@SuppressWarnings("unchecked")
public final class GeneralTracker$$Factory implements Factory<GeneralTracker> {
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
  public GeneralTracker createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    com.velronor.merchant.shared.tracking.Tracking param1 = (com.velronor.merchant.shared.tracking.Tracking)targetScope.getInstance(com.velronor.merchant.shared.tracking.Tracking.class);
    return new GeneralTracker(param1);
  }
}
