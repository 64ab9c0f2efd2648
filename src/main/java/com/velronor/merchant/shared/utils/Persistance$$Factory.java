/*
 * Builds Persistance for Toothpick from Resources and SharedPreferences, looked up in that order
 * and passed to the constructor in the same order. The lookups go to the root scope rather than
 * the caller's, and the class reports a scope annotation, matching its @Singleton marker.
 */
package com.velronor.merchant.shared.utils;

import android.content.SharedPreferences;
import android.content.res.Resources;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings("rawtypes")
public final class Persistance$$Factory implements Factory<Persistance> {

  @Override
  public Persistance createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    Object parentImpl;
    parentImpl = targetScope.getInstance(android.content.res.Resources.class);
    Object parentImpl2;
    parentImpl2 = targetScope.getInstance(android.content.SharedPreferences.class);
    return new Persistance((android.content.res.Resources) parentImpl, (android.content.SharedPreferences) parentImpl2);
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope.getRootScope();
  }

  @Override
  public boolean hasProvidesSingletonInScopeAnnotation() {
    return false;
  }

  @Override
  public boolean hasScopeAnnotation() {
    return true;
  }

}
