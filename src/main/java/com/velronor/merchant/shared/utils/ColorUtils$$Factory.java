/*
 * Toothpick factory for ColorUtils that resolves its Context from the root scope rather than the
 * scope passed in. It reports a scope annotation, matching the @Singleton on ColorUtils.
 */
package com.velronor.merchant.shared.utils;

import android.content.Context;

import toothpick.Factory;
import toothpick.Scope;

public final class ColorUtils$$Factory implements Factory<ColorUtils> {
  @Override
  public ColorUtils createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    Context instance0 = targetScope.getInstance(Context.class);
    ColorUtils colorUtils = new ColorUtils(instance0);
    return colorUtils;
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
