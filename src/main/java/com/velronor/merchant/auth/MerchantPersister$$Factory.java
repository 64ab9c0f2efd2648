/*
 * Toothpick factory that builds a MerchantPersister by pulling its MerchantExtraData dependency
 * from the scope it is given. Both the scope and the singleton flags are false, so every call
 * creates a new instance.
 */
package com.velronor.merchant.auth;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings("unused")
public final class MerchantPersister$$Factory implements Factory<MerchantPersister> {
  @SuppressWarnings({"unchecked" })
  @Override
  public MerchantPersister createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    MerchantExtraData param1 = targetScope.getInstance(MerchantExtraData.class);
    return new MerchantPersister(param1);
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
