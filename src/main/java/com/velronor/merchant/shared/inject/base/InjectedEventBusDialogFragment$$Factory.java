/*
 * Builds a new InjectedEventBusDialogFragment on each createInstance call and fills its injected
 * fields from the requesting scope. Both scope flags are false, so no instance is kept or reused.
 */
package com.velronor.merchant.shared.inject.base;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class InjectedEventBusDialogFragment$$Factory implements Factory<InjectedEventBusDialogFragment> {
  private MemberInjector<InjectedEventBusDialogFragment> memberInjector = new InjectedEventBusDialogFragment$$MemberInjector();

  @Override public InjectedEventBusDialogFragment createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    InjectedEventBusDialogFragment injectedEventBusDialogFragment = new InjectedEventBusDialogFragment();
    // This must run before the fragment starts, because registerForEvents in onStart dereferences
    // the injected event bus.
    memberInjector.inject(injectedEventBusDialogFragment, targetScope);
    return injectedEventBusDialogFragment;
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
