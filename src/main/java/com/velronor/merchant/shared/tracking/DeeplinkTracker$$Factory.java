/*
 * Creates a new DeeplinkTracker on each call through its no-argument constructor. It reads nothing
 * from the scope, and with both scope flags false no instance is kept.
 */
package com.velronor.merchant.shared.tracking;

import toothpick.Factory;
import toothpick.Scope;

// This class is generated, please do not modify
public final class DeeplinkTracker$$Factory implements Factory<DeeplinkTracker> {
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
  public DeeplinkTracker createInstance(Scope scope) {
    return new DeeplinkTracker();
  }
}
