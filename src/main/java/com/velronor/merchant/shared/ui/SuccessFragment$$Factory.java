/*
 * Toothpick factory that builds a SuccessFragment with its no-argument constructor, then fills its
 * injected members through SuccessFragment$$MemberInjector against the given scope. It declares no
 * scope or singleton annotation, so getTargetScope returns the caller's scope unchanged and each
 * createInstance call yields a new fragment.
 */
package com.velronor.merchant.shared.ui;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

/**
 * Factory for 'SuccessFragment'
 *
 */
@SuppressWarnings("unchecked")
public final class SuccessFragment$$Factory implements Factory<com.velronor.merchant.shared.ui.SuccessFragment> {
  private MemberInjector<com.velronor.merchant.shared.ui.SuccessFragment> memberInjector = new com.velronor.merchant.shared.ui.SuccessFragment$$MemberInjector();

  @Override
  public com.velronor.merchant.shared.ui.SuccessFragment createInstance(Scope scope) {
    Scope targetScope = (Scope)this.getTargetScope(scope);
    com.velronor.merchant.shared.ui.SuccessFragment target = new com.velronor.merchant.shared.ui.SuccessFragment();
    // Members are injected only after construction, so the tracker field is set by the time
    // createInstance returns.
    memberInjector.inject(target, targetScope);
    return target;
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
