/*
 * Toothpick factory that builds a new ToggleStyler from the Resources bound in the given scope. It
 * resolves in that same scope and reports neither a scope nor a singleton annotation.
 */
package com.velronor.merchant.redeem.by_scan;

import android.content.res.Resources;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings("unchecked")
public final class ToggleStyler$$Factory implements Factory<ToggleStyler> {
  @Override
  public ToggleStyler createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    Resources resources = (Resources) targetScope.getInstance(Resources.class);
    return new ToggleStyler(
       resources
    );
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
