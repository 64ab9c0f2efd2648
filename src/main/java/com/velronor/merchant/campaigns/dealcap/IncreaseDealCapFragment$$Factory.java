package com.velronor.merchant.campaigns.dealcap;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

/**
 * Builds IncreaseDealCapFragment instances for Toothpick. Each call uses the no-argument
 * constructor and then runs the member injector in the given scope. Both annotation checks return
 * false, so no instance is reused as a singleton or tied to a scope.
 */
public final class IncreaseDealCapFragment$$Factory implements Factory<com.velronor.merchant.campaigns.dealcap.IncreaseDealCapFragment> {
  private MemberInjector<com.velronor.merchant.campaigns.dealcap.IncreaseDealCapFragment> memberInjector = new com.velronor.merchant.campaigns.dealcap.IncreaseDealCapFragment$$MemberInjector();

  @Override public com.velronor.merchant.campaigns.dealcap.IncreaseDealCapFragment createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    IncreaseDealCapFragment increaseDealCapFragment = new IncreaseDealCapFragment();
    memberInjector.inject(increaseDealCapFragment, targetScope);
    return increaseDealCapFragment;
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
