package com.velronor.merchant.redeem.by_scan.camera;

import toothpick.Factory;
import toothpick.Scope;

/**
 * No dependencies and no scope annotation, so each call returns a new instance.
 */
public final class HardwareCamera$$Factory implements Factory<HardwareCamera> {
  @Override public HardwareCamera createInstance(Scope scope) {
    return new HardwareCamera();
  }

  @Override public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override public boolean hasScopeAnnotation() {
    return false;
  }

  @Override public boolean hasProvidesSingletonInScopeAnnotation() {
    return false;
  }
}
