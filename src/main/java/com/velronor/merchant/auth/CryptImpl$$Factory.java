package com.velronor.merchant.auth;

import toothpick.Factory;
import toothpick.Scope;

/**
 * No dependencies; each request builds a new CryptImpl in the caller's scope.
 */
public final class CryptImpl$$Factory implements Factory<CryptImpl> {
  public CryptImpl createInstance(Scope scope) {
    return new CryptImpl();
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
