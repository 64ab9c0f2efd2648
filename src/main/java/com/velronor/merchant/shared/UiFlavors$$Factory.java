/*
 * Creates UiFlavors from the Resources held by the root scope, and reports a scope annotation so
 * the container keeps one instance there instead of building it per request.
 */
package com.velronor.merchant.shared;

import android.content.res.Resources;

import toothpick.Factory;
import toothpick.Scope;

public final class UiFlavors$$Factory implements Factory<UiFlavors> {
  @Override public UiFlavors createInstance(Scope scope) {
    Resources resources = getTargetScope(scope).getInstance(Resources.class);
    return new UiFlavors(resources);
  }

  @Override public Scope getTargetScope(Scope scope) {
    return scope.getRootScope();
  }

  @Override public boolean hasProvidesSingletonInScopeAnnotation() {
    return false;
  }

  @Override public boolean hasScopeAnnotation() {
    return true;
  }

}
