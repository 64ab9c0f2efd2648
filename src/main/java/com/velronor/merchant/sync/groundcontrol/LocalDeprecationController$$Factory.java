/*
 * Builds a LocalDeprecationController from the root scope. createInstance asks getTargetScope for
 * the root of the requesting scope and pulls all ten constructor dependencies from it, so each
 * must be resolvable there. hasScopeAnnotation returns true, matching the @Singleton on the class,
 * so the instance is tied to that root scope.
 */
package com.velronor.merchant.sync.groundcontrol;

import android.content.Context;

import com.velronor.merchant.backend.BackendFactory;
import com.velronor.merchant.backend.offline.NetworkStatusProvider;
import com.velronor.merchant.configuration.LocalFeatureFlags;
import com.velronor.merchant.experiments.Variations;
import com.velronor.merchant.shared.scheduler.SchedulerProvider;
import com.velronor.merchant.shared.ui.Alerts;
import com.velronor.merchant.shared.utils.DeviceInfo;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings("ALL") public final class LocalDeprecationController$$Factory implements Factory<LocalDeprecationController> {
  public LocalDeprecationController createInstance(Scope scope) {
    // Dependencies come from the root scope even when a child scope requests the controller.
    Scope targetScope = getTargetScope(scope);
    Context param1 = (Context)targetScope.getInstance(Context.class);
    DeviceInfo param2 = (DeviceInfo)targetScope.getInstance(DeviceInfo.class);
    BackendFactory param3 = (BackendFactory)targetScope.getInstance(BackendFactory.class);
    LastDeprecatedCheck param4 = (LastDeprecatedCheck)targetScope.getInstance(LastDeprecatedCheck.class);
    LastUpdatedCheck param5 = (LastUpdatedCheck)targetScope.getInstance(LastUpdatedCheck.class);
    Alerts param6 = (Alerts)targetScope.getInstance(Alerts.class);
    Variations param7 = (Variations)targetScope.getInstance(Variations.class);
    SchedulerProvider param8 = (SchedulerProvider)targetScope.getInstance(SchedulerProvider.class);
    NetworkStatusProvider param9 = (NetworkStatusProvider)targetScope.getInstance(NetworkStatusProvider.class);
    LocalFeatureFlags param10 = (LocalFeatureFlags)targetScope.getInstance(LocalFeatureFlags.class);
    // Arguments go in constructor order; the controller keeps LastDeprecatedCheck and Alerts and
    // passes the other eight to its base class.
    return new LocalDeprecationController(param1, param2, param3, param4, param5, param6, param7, param8, param9, param10);
  }

  public Scope getTargetScope(Scope scope) {
    return scope.getRootScope();
  }

  public boolean hasProvidesSingletonInScopeAnnotation() {
    return false;
  }

  public boolean hasScopeAnnotation() {
    return true;
  }
}
