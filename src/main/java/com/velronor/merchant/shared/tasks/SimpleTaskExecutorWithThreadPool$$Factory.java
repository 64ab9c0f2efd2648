/*
 * Toothpick factory that builds SimpleTaskExecutorWithThreadPool with its no-argument constructor,
 * so each call creates a new three-thread executor; the false flags mean no scope or singleton
 * binding applies.
 */
package com.velronor.merchant.shared.tasks;

import toothpick.Factory;
import toothpick.Scope;

public final class SimpleTaskExecutorWithThreadPool$$Factory implements Factory<SimpleTaskExecutorWithThreadPool> {
  @Override
  public SimpleTaskExecutorWithThreadPool createInstance(Scope scope) {
    return new SimpleTaskExecutorWithThreadPool();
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
