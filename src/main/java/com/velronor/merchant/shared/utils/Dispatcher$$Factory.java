/*
 * Toothpick factory that builds a Dispatcher with its no-argument constructor, takes nothing from
 * the scope, and reports no scope or singleton annotations.
 */
package com.velronor.merchant.shared.utils;

import toothpick.Factory;
import toothpick.Scope;

public final class Dispatcher$$Factory implements Factory<Dispatcher> {
  @Override
  public Dispatcher createInstance(Scope scope) {
    return new Dispatcher();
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
