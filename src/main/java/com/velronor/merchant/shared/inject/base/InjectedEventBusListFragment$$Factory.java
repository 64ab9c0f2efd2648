/*
 * Builds a new InjectedEventBusListFragment on each createInstance call and fills its injected
 * fields from the requesting scope. Both scope flags are false, so no instance is kept or reused.
 */
package com.velronor.merchant.shared.inject.base;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class InjectedEventBusListFragment$$Factory implements Factory<InjectedEventBusListFragment> {
  private MemberInjector<InjectedEventBusListFragment> memberInjector = new InjectedEventBusListFragment$$MemberInjector();

  @Override public InjectedEventBusListFragment createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    InjectedEventBusListFragment injectedEventBusListFragment = new InjectedEventBusListFragment();
    // This must run before the fragment starts, because registerForEvents in onStart dereferences
    // the injected event bus.
    memberInjector.inject(injectedEventBusListFragment, targetScope);
    return injectedEventBusListFragment;
  }

  @Override public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override public boolean hasProvidesSingletonInScopeAnnotation() {
    return false;
  }

  @Override public boolean hasScopeAnnotation() {
    return false;
  }
}
