/*
 * Toothpick factory for DisplayUtil that resolves Resources and then WindowManager from the given
 * scope, keeps that scope as the target, and passes both to the constructor; both annotation flags
 * are false.
 */
package com.velronor.merchant.shared.utils;

import android.content.res.Resources;
import android.view.WindowManager;

import toothpick.Factory;
import toothpick.Scope;

public final class DisplayUtil$$Factory implements Factory<DisplayUtil> {
  @Override
  public DisplayUtil createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    Resources instance0 = targetScope.getInstance(Resources.class);
    WindowManager instance1 = targetScope.getInstance(WindowManager.class);
    DisplayUtil displayUtil = new DisplayUtil(instance0, instance1);
    return displayUtil;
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
