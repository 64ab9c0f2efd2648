/*
 * Builds ExternalApps instances for Toothpick by fetching a Context from the target scope and
 * passing it to the constructor. The target scope is the scope handed in, and both annotation
 * flags report false, so the class declares no scope.
 */
package com.velronor.merchant.shared.utils;

import android.content.Context;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings("rawtypes")
public final class ExternalApps$$Factory implements Factory<ExternalApps> {

  @Override
  public ExternalApps createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    Object parentImpl;
    parentImpl = targetScope.getInstance(android.content.Context.class);
    return new ExternalApps((android.content.Context) parentImpl);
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
