/*
 * Builds an Alerts for Toothpick by taking the Context bound in the given scope and passing it to
 * the constructor.
 */
package com.velronor.merchant.shared.ui;

import android.content.Context;

import toothpick.Factory;
import toothpick.Scope;

public final class Alerts$$Factory implements Factory<Alerts> {
  @Override
  public Alerts createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    Context applicationContext = targetScope.getInstance(Context.class);
    return new Alerts(applicationContext);
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override
  public boolean hasProvidesSingletonInScopeAnnotation() {
    // Neither flag is set, so Toothpick resolves in the scope it is given and does not cache the
    // instance as a scope singleton.
    return false;
  }

  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }
}
