/*
 * Builds DynamicAndroidIds instances for Toothpick: createInstance looks up Resources in the
 * target scope and passes it to the constructor. The target scope is the scope passed in, and both
 * annotation flags are false, so no scoping is declared.
 */
package com.velronor.merchant.shared.utils;

import android.content.res.Resources;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings("rawtypes")
public final class DynamicAndroidIds$$Factory implements Factory<DynamicAndroidIds> {

  @Override
  public DynamicAndroidIds createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    Object parentImpl;
    parentImpl = targetScope.getInstance(android.content.res.Resources.class);
    return new DynamicAndroidIds((android.content.res.Resources) parentImpl);
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override
  public boolean hasProvidesSingletonInScopeAnnotation() {
    return false;
  }

  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }

}
