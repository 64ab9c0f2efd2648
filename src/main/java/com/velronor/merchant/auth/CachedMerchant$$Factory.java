package com.velronor.merchant.auth;

import toothpick.Factory;
import toothpick.Scope;

public final class CachedMerchant$$Factory implements Factory<CachedMerchant> {
  public CachedMerchant createInstance(Scope scope) {
    scope = getTargetScope(scope);
    com.velronor.merchant.auth.MerchantPersister persister = (com.velronor.merchant.auth.MerchantPersister) scope.getInstance(com.velronor.merchant.auth.MerchantPersister.class);

    return new CachedMerchant(persister);
  }

  public Scope getTargetScope(Scope scope) {
    // Resolved in the root scope so every user shares one cache and invalidateCache reaches all.
    return scope.getRootScope();
  }

  public boolean hasProvidesSingletonInScopeAnnotation() {
    return false;
  }

  public boolean hasScopeAnnotation() {
    return true;
  }
}
