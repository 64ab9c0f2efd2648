/*
 * Builds an RTLUtil for Toothpick by fetching Resources from the given scope and passing them to
 * the constructor.
 */
package com.velronor.merchant.shared.ui;

import android.content.res.Resources;

import toothpick.Factory;
import toothpick.Scope;

public final class RTLUtil$$Factory implements Factory<RTLUtil> {
  @Override
  public RTLUtil createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    Resources resources = targetScope.getInstance(Resources.class);
    return new RTLUtil(resources);
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override
  public boolean hasProvidesSingletonInScopeAnnotation() {
    // Neither flag is set, so Toothpick does not cache the RTLUtil as a scope singleton.
    return false;
  }

  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }
}
