/*
 * Toothpick factory that builds a SoftKeyboard by fetching an InputMethodManager from the given
 * scope. getTargetScope returns that scope unchanged, and both annotation flags are false, so no
 * scoping or scope singleton is applied.
 */
package com.velronor.merchant.shared.utils;

import android.view.inputmethod.InputMethodManager;

import toothpick.Factory;
import toothpick.Scope;

public final class SoftKeyboard$$Factory implements Factory<SoftKeyboard> {
  public SoftKeyboard createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    InputMethodManager inputMethodManager = targetScope.getInstance(InputMethodManager.class);
    return new SoftKeyboard(inputMethodManager);
  }

  @Override public boolean hasScopeAnnotation() {
    return false;
  }

  @Override public boolean hasProvidesSingletonInScopeAnnotation() {
    return false;
  }

  public Scope getTargetScope(Scope scope) {
    return scope;
  }
}
