/*
 * Builds CameraModeSwitchFragment instances for the Toothpick container. createInstance calls the
 * no-argument constructor and then lets the member injector fill its fields from the scope, which
 * getTargetScope returns unchanged. Both annotation checks return false, so the fragment is
 * neither scoped nor a singleton.
 */
package com.velronor.merchant.redeem.by_scan;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class CameraModeSwitchFragment$$Factory implements Factory<CameraModeSwitchFragment> {
  private MemberInjector<CameraModeSwitchFragment> memberInjector = new CameraModeSwitchFragment$$MemberInjector();

  @Override public CameraModeSwitchFragment createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    CameraModeSwitchFragment cameraModeSwitchFragment = new CameraModeSwitchFragment();
    memberInjector.inject(cameraModeSwitchFragment, targetScope);
    return cameraModeSwitchFragment;
  }

  @Override public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override public boolean hasProvidesSingletonInScopeAnnotation() {
    return false;
  }

  @Override public boolean hasScopeAnnotation() {
    return false;
  }
}
