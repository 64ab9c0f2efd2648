/*
 * Toothpick factory that resolves the platform AccountManager from the given scope and passes it
 * to a new AndroidAccountRemover. With no scope annotation, every call creates a separate remover.
 */
package com.velronor.merchant.auth;

import toothpick.Factory;
import toothpick.Scope;

public final class AndroidAccountRemover$$Factory implements Factory<AndroidAccountRemover> {
  public AndroidAccountRemover createInstance(Scope scope) {
    scope = getTargetScope(scope);
    android.accounts.AccountManager accountManager = (android.accounts.AccountManager) scope.getInstance(android.accounts.AccountManager.class);

    return new AndroidAccountRemover(accountManager);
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
