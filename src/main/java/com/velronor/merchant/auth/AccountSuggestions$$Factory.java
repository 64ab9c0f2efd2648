/*
 * Toothpick factory that builds AccountSuggestions by looking up its configuration and
 * account-store dependencies in the scope it is handed. Because it declares no scope annotation,
 * each call yields a new instance.
 */
package com.velronor.merchant.auth;

import toothpick.Factory;
import toothpick.Scope;

public final class AccountSuggestions$$Factory implements Factory<AccountSuggestions> {
  public AccountSuggestions createInstance(Scope scope) {
    // getTargetScope returns the scope unchanged, so both lookups happen in the caller's own
    // scope.
    scope = getTargetScope(scope);
    com.velronor.merchant.settings.MerchantConfiguration settings = (com.velronor.merchant.settings.MerchantConfiguration) scope.getInstance(com.velronor.merchant.settings.MerchantConfiguration.class);
    com.velronor.merchant.auth.AndroidAccounts accountMgr = (com.velronor.merchant.auth.AndroidAccounts) scope.getInstance(com.velronor.merchant.auth.AndroidAccounts.class);

    return new AccountSuggestions(settings, accountMgr);
  }

  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  public boolean hasProvidesSingletonInScopeAnnotation() {
    return false;
  }

  public boolean hasScopeAnnotation() {
    return false;
  }
}
