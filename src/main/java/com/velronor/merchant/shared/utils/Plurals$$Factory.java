/*
 * Builds Plurals for Toothpick by looking up Resources in the scope handed in and passing it to
 * the constructor. Neither annotation flag is set, so no scoping is declared.
 */
package com.velronor.merchant.shared.utils;

import android.content.res.Resources;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings("rawtypes")
public final class Plurals$$Factory implements Factory<Plurals> {

  @Override
  public Plurals createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    Object parentImpl;
    parentImpl = targetScope.getInstance(android.content.res.Resources.class);
    return new Plurals((android.content.res.Resources) parentImpl);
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
