/*
 * Builds a DashboardTabletInteractor for Toothpick, resolving Login, DisplayOptions and
 * StartupInteractor from the given scope in that order and passing them to the constructor.
 * Neither a scope nor a singleton annotation is reported, and the target scope is the one passed
 * in. The dependencies therefore come from the caller's scope, and each call makes a new
 * interactor.
 */
package com.velronor.merchant.dashboard;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings({ "rawtypes", "unchecked", "WeakerAccess" })
public final class DashboardTabletInteractor$$Factory implements Factory<DashboardTabletInteractor> {

  @Override
  public DashboardTabletInteractor createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    com.velronor.merchant.auth.Login locallogin = (com.velronor.merchant.auth.Login) targetScope.getInstance(com.velronor.merchant.auth.Login.class);
    com.velronor.merchant.shared.DisplayOptions localdisplayOptions = (com.velronor.merchant.shared.DisplayOptions) targetScope.getInstance(com.velronor.merchant.shared.DisplayOptions.class);
    com.velronor.merchant.startup.StartupInteractor localstartupInteractor = (com.velronor.merchant.startup.StartupInteractor) targetScope.getInstance(com.velronor.merchant.startup.StartupInteractor.class);
    return new DashboardTabletInteractor(locallogin, localdisplayOptions, localstartupInteractor);
  }

  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesSingletonInScopeAnnotation() {
    return false;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

}
