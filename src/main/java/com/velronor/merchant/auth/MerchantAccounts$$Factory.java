/*
 * Assembles MerchantAccounts from six dependencies taken from the requesting scope, among them the
 * persister, both caches and Persistence.
 */
package com.velronor.merchant.auth;

import com.velronor.merchant.shared.utils.Persistence;

import toothpick.Factory;
import toothpick.Scope;

/**
 * A new MerchantAccounts per request; the caches it updates are root-scope singletons.
 */
public final class MerchantAccounts$$Factory implements Factory<MerchantAccounts> {
  public MerchantAccounts createInstance(Scope scope) {
    scope = getTargetScope(scope);
    AndroidAccounts accounts = (AndroidAccounts) scope.getInstance(AndroidAccounts.class);
    AndroidAccountIntents intents = (AndroidAccountIntents) scope.getInstance(AndroidAccountIntents.class);
    MerchantPersister persister = (MerchantPersister) scope.getInstance(MerchantPersister.class);
    CachedAuthtoken cachedAuthtoken = (CachedAuthtoken) scope.getInstance(CachedAuthtoken.class);
    // CachedMerchant resolves to its root-scope instance, so invalidateCache after a login or
    // merchant change is seen by every reader.
    CachedMerchant cachedMerchant = (CachedMerchant) scope.getInstance(CachedMerchant.class);
    Persistence persistence = (Persistence) scope.getInstance(Persistence.class);

    return new MerchantAccounts(accounts, intents, persister, cachedAuthtoken, cachedMerchant, persistence);
  }

  public Scope getTargetScope(Scope scope) {
    // The caller's scope is used as is. Only dependencies that scope themselves to the root are
    // shared.
    return scope;
  }

  public boolean hasProvidesSingletonInScopeAnnotation() {
    return false;
  }

  public boolean hasScopeAnnotation() {
    return false;
  }
}
