/*
 * Builds a DashboardPhoneInteractor for Toothpick from a Login and a DisplayOptions resolved in
 * the given scope. It reports no scope or singleton annotation and uses the caller's scope as
 * target, so each createInstance call constructs a fresh interactor.
 */
package com.velronor.merchant.dashboard;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings({ "rawtypes", "unchecked", "WeakerAccess" })
public final class DashboardPhoneInteractor$$Factory implements Factory<DashboardPhoneInteractor> {

  @Override
  public DashboardPhoneInteractor createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    com.velronor.merchant.auth.Login locallogin = (com.velronor.merchant.auth.Login) targetScope.getInstance(com.velronor.merchant.auth.Login.class);
    com.velronor.merchant.shared.DisplayOptions localdisplayOptions = (com.velronor.merchant.shared.DisplayOptions) targetScope.getInstance(com.velronor.merchant.shared.DisplayOptions.class);
    return new DashboardPhoneInteractor(locallogin, localdisplayOptions);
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
