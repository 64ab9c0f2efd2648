/*
 * Builds a StatsController from seven dependencies taken from the caller's scope, passed in the
 * order the constructor declares them.
 */
package com.velronor.merchant.dashboard;

import toothpick.Factory;
import toothpick.Scope;

/**
 * The suppressed warnings are about raw types, unchecked casts and weaker access; none of them
 * changes behaviour.
 */
@SuppressWarnings({ "rawtypes", "unchecked", "WeakerAccess" })
public final class StatsController$$Factory implements Factory<StatsController> {

  // Uses the @Inject constructor, which takes the shared ModelCache instance.
  @Override
  public StatsController createInstance(Scope scope) {
    // The target scope is the caller's scope unchanged. Dependencies that scope themselves
    // elsewhere still come back as their shared instances.
    Scope targetScope = getTargetScope(scope);
    com.velronor.merchant.backend.BackendFactory localbackend = (com.velronor.merchant.backend.BackendFactory) targetScope.getInstance(com.velronor.merchant.backend.BackendFactory.class);
    com.velronor.merchant.shared.tasks.TaskExecutor localjobRunner = (com.velronor.merchant.shared.tasks.TaskExecutor) targetScope.getInstance(com.velronor.merchant.shared.tasks.TaskExecutor.class);
    com.velronor.merchant.campaigns.sales.SalesBackend localsalesBackend = (com.velronor.merchant.campaigns.sales.SalesBackend) targetScope.getInstance(com.velronor.merchant.campaigns.sales.SalesBackend.class);
    de.greenrobot.event.EventBus localeventBus = (de.greenrobot.event.EventBus) targetScope.getInstance(de.greenrobot.event.EventBus.class);
    com.velronor.merchant.shared.scheduler.SchedulerProvider localschedulerProvider = (com.velronor.merchant.shared.scheduler.SchedulerProvider) targetScope.getInstance(com.velronor.merchant.shared.scheduler.SchedulerProvider.class);
    // Login's factory targets the root scope, so every controller sees the same login state.
    com.velronor.merchant.auth.Login locallogin = (com.velronor.merchant.auth.Login) targetScope.getInstance(com.velronor.merchant.auth.Login.class);
    com.velronor.merchant.backend.offline.NetworkStatusProvider localnetworkStatus = (com.velronor.merchant.backend.offline.NetworkStatusProvider) targetScope.getInstance(com.velronor.merchant.backend.offline.NetworkStatusProvider.class);
    // Argument order must match the constructor: backend, job runner, sales backend, event bus,
    // scheduler provider, login, network status.
    return new StatsController(localbackend, localjobRunner, localsalesBackend, localeventBus, localschedulerProvider, locallogin, localnetworkStatus);
  }

  // Not scoped, so each call creates a new controller.
  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesSingletonInScopeAnnotation() {
    // There is no provides-singleton flag either, so Toothpick keeps no instance of this type.
    return false;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

}
