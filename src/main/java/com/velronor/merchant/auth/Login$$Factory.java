/*
 * Builds the single Login, taking its logout actions, merchant accounts and profile restrictions
 * from the root scope.
 */
package com.velronor.merchant.auth;

import toothpick.Factory;
import toothpick.Scope;

public final class Login$$Factory implements Factory<Login> {
  public Login createInstance(Scope scope) {
    // Dependencies come from the root scope as well, so the shared Login never holds objects from
    // the child scope that first asked for it.
    scope = getTargetScope(scope);
    LogoutActions logoutActions = (LogoutActions) scope.getInstance(LogoutActions.class);
    MerchantAccounts accounts = (MerchantAccounts) scope.getInstance(MerchantAccounts.class);
    ProfileRestrictions profileRestrictions = (ProfileRestrictions) scope.getInstance(ProfileRestrictions.class);

    return new Login(logoutActions, accounts, profileRestrictions);
  }

  public Scope getTargetScope(Scope scope) {
    // @Singleton: one Login in the root scope.
    return scope.getRootScope();
  }

  public boolean hasProvidesSingletonInScopeAnnotation() {
    return false;
  }

  public boolean hasScopeAnnotation() {
    // A scope annotation with a root target scope makes Toothpick keep the built instance there.
    return true;
  }
}
