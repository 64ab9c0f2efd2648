/*
 * Toothpick factory that builds an InjectedEventBusFragment with its no-argument constructor and
 * injects its fields from the scope it is given.
 */
package com.velronor.merchant.shared.inject.base;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class InjectedEventBusFragment$$Factory implements Factory<InjectedEventBusFragment> {
  private MemberInjector<InjectedEventBusFragment> memberInjector = new InjectedEventBusFragment$$MemberInjector();

  @Override public InjectedEventBusFragment createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    InjectedEventBusFragment injectedEventBusFragment = new InjectedEventBusFragment();
    memberInjector.inject(injectedEventBusFragment, targetScope);
    return injectedEventBusFragment;
  }

  @Override public Scope getTargetScope(Scope scope) {
    return scope;
  }

  /**
   * Both flags are false and getTargetScope returns the scope unchanged, so each createInstance
   * call yields a new, unscoped instance.
   */
  @Override public boolean hasProvidesSingletonInScopeAnnotation() {
    return false;
  }

  @Override public boolean hasScopeAnnotation() {
    return false;
  }
}
