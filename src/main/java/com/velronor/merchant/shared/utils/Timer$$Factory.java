/*
 * Toothpick factory that needs no dependencies: createInstance just calls the no-argument Timer
 * constructor, and the target scope is the scope passed in.
 */
package com.velronor.merchant.shared.utils;

import toothpick.Factory;
import toothpick.Scope;

public final class Timer$$Factory implements Factory<Timer> {
  public Timer createInstance(Scope scope) {
    Timer timer = new Timer();
    return timer;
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
