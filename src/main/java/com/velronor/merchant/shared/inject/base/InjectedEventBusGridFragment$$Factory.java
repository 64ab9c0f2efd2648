/*
 * Toothpick factory that builds an InjectedEventBusGridFragment with its no-argument constructor
 * and injects its fields from the scope it is given.
 */
package com.velronor.merchant.shared.inject.base;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class InjectedEventBusGridFragment$$Factory implements Factory<InjectedEventBusGridFragment> {
  private MemberInjector<InjectedEventBusGridFragment> memberInjector = new InjectedEventBusGridFragment$$MemberInjector();

  @Override public InjectedEventBusGridFragment createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    InjectedEventBusGridFragment injectedEventBusGridFragment = new InjectedEventBusGridFragment();
    memberInjector.inject(injectedEventBusGridFragment, targetScope);
    return injectedEventBusGridFragment;
  }

  @Override public Scope getTargetScope(Scope scope) {
    return scope;
  }

  /**
   * Both flags are false and getTargetScope returns the scope unchanged, so each createInstance
   * call yields a new, unscoped grid fragment.
   */
  @Override public boolean hasProvidesSingletonInScopeAnnotation() {
    return false;
  }

  @Override public boolean hasScopeAnnotation() {
    return false;
  }
}
