/*
 * Toothpick factory that builds a new ForeignResources from the Resources bound in the scope it is
 * called with. It declares no scope or singleton annotation and resolves in that same scope.
 */
package com.velronor.merchant.shared.i8n;

import android.content.res.Resources;

import toothpick.Factory;
import toothpick.Scope;

public final class ForeignResources$$Factory implements Factory<ForeignResources> {

  @Override
  public ForeignResources createInstance(Scope scope) {

    Scope targetScope = getTargetScope(scope);
    Resources resources = targetScope.getInstance(Resources.class);
    return new ForeignResources(resources);
  }

  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesSingletonInScopeAnnotation() {
    return false;
  }

  @Override
  public Scope getTargetScope(Scope scope) {

    return scope;
  }
}
