/*
 * Toothpick factory for CachedAuthtoken that resolves AndroidAccounts and creates the instance in
 * the root scope. getTargetScope returns the root scope and hasScopeAnnotation reports true, so
 * dependencies come from the root rather than the caller's scope.
 */
package com.velronor.merchant.auth;

import toothpick.Factory;
import toothpick.Scope;

public final class CachedAuthtoken$$Factory implements Factory<CachedAuthtoken> {
  public CachedAuthtoken createInstance(Scope scope) {
    scope = getTargetScope(scope);
    com.velronor.merchant.auth.AndroidAccounts androidAccounts = (com.velronor.merchant.auth.AndroidAccounts) scope.getInstance(com.velronor.merchant.auth.AndroidAccounts.class);

    return new CachedAuthtoken(androidAccounts);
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
