package com.velronor.merchant.campaigns.dealcap;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

/**
 * Builds IncreaseDealCapActivity instances for Toothpick. Each call uses the no-argument
 * constructor and then runs the member injector in the given scope. Both annotation checks return
 * false, so every call gives a new activity that is not tied to any scope.
 */
public final class IncreaseDealCapActivity$$Factory implements Factory<com.velronor.merchant.campaigns.dealcap.IncreaseDealCapActivity> {
  private MemberInjector<com.velronor.merchant.campaigns.dealcap.IncreaseDealCapActivity> memberInjector = new com.velronor.merchant.campaigns.dealcap.IncreaseDealCapActivity$$MemberInjector();

  @Override public com.velronor.merchant.campaigns.dealcap.IncreaseDealCapActivity createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    IncreaseDealCapActivity increaseDealCapActivity = new IncreaseDealCapActivity();
    memberInjector.inject(increaseDealCapActivity, targetScope);
    return increaseDealCapActivity;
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
