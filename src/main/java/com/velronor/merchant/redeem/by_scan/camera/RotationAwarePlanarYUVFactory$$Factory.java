/*
 * Toothpick factory that builds a RotationAwarePlanarYUVFactory by fetching its DisplayUtil and
 * PlanarYUVLuminanceSourceFactory from the given scope. It uses the calling scope unchanged and
 * reports no scope or singleton annotation, so scoping of the result is not declared here.
 */
package com.velronor.merchant.redeem.by_scan.camera;

import com.velronor.merchant.shared.utils.DisplayUtil;

import toothpick.Factory;
import toothpick.Scope;

public final class RotationAwarePlanarYUVFactory$$Factory implements Factory<RotationAwarePlanarYUVFactory> {
  @Override public RotationAwarePlanarYUVFactory createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    DisplayUtil displayUtil = targetScope.getInstance(DisplayUtil.class);
    PlanarYUVLuminanceSourceFactory planarYUVLuminanceSourceFactory = targetScope.getInstance(PlanarYUVLuminanceSourceFactory.class);
    return new RotationAwarePlanarYUVFactory(displayUtil, planarYUVLuminanceSourceFactory);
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
