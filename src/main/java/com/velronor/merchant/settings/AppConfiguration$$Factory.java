/*
 * Builds AppConfiguration for the Toothpick injector by taking a Persistance, a DeviceInfo and the
 * Resources from the root scope, whatever scope asked for it. The scope annotation flag it reports
 * lets the injector keep the built instance in that scope.
 */
package com.velronor.merchant.settings;

import android.content.res.Resources;

import com.velronor.merchant.shared.utils.DeviceInfo;
import com.velronor.merchant.shared.utils.Persistance;

import toothpick.Factory;
import toothpick.Scope;

public final class AppConfiguration$$Factory implements Factory<AppConfiguration> {
  @Override
  @SuppressWarnings("unchecked")
  public AppConfiguration createInstance(Scope scope) {
    // Every lookup below goes through the root scope, so bindings in a child scope are not used
    // for these dependencies.
    Scope targetScope = (Scope) getTargetScope(scope);
    Persistance persistance = (Persistance) targetScope.getInstance(Persistance.class);
    DeviceInfo deviceInfo = (DeviceInfo) targetScope.getInstance(DeviceInfo.class);
    Resources resources = (Resources) targetScope.getInstance(Resources.class);
    return new AppConfiguration(persistance, deviceInfo, resources);
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return (Scope) scope.getRootScope();
  }

  @Override
  public boolean hasProvidesSingletonInScopeAnnotation() {
    return false;
  }

  @Override
  public boolean hasScopeAnnotation() {
    return true;
  }
}
