/*
 * Supplies a new LogoutActions on each request. It wires in account access, the account remover,
 * both caches, the cloud account and the event bus from the caller's scope.
 */
package com.velronor.merchant.auth;

import com.velronor.merchant.auth.cloud.CloudAccount;

import de.greenrobot.event.EventBus;

import toothpick.Factory;
import toothpick.Scope;

public final class LogoutActions$$Factory implements Factory<LogoutActions> {
  public LogoutActions createInstance(Scope scope) {
    scope = getTargetScope(scope);
    AndroidAccounts accounts = (AndroidAccounts) scope.getInstance(AndroidAccounts.class);
    AndroidAccountRemover remover = (AndroidAccountRemover) scope.getInstance(AndroidAccountRemover.class);
    CachedAuthtoken cachedAuthtoken = (CachedAuthtoken) scope.getInstance(CachedAuthtoken.class);
    // CachedMerchant's own factory targets the root scope. So this is the shared cache that logout
    // invalidates for every reader.
    CachedMerchant cachedMerchant = (CachedMerchant) scope.getInstance(CachedMerchant.class);
    CloudAccount cloudAccount = (CloudAccount) scope.getInstance(CloudAccount.class);
    EventBus eventBus = (EventBus) scope.getInstance(EventBus.class);

    return new LogoutActions(accounts, remover, cachedAuthtoken, cachedMerchant, cloudAccount, eventBus);
  }

  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  public boolean hasProvidesSingletonInScopeAnnotation() {
    return false;
  }

  public boolean hasScopeAnnotation() {
    // Nothing is cached for this type, so each request builds a new object.
    return false;
  }
}
