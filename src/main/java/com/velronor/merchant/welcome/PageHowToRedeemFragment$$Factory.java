/*
 * Builds PageHowToRedeemFragment instances for toothpick. Each call creates a new fragment with
 * the no-arg constructor, then fills its injected fields through the member injector, using the
 * same scope it was asked from. It reports no scope or singleton annotation, so no instance is
 * tied to a scope.
 */
package com.velronor.merchant.welcome;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

@SuppressWarnings("unchecked")
public final class PageHowToRedeemFragment$$Factory implements Factory<PageHowToRedeemFragment> {

  private MemberInjector<PageHowToRedeemFragment> memberInjector = new PageHowToRedeemFragment$$MemberInjector();

  @Override public PageHowToRedeemFragment createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    PageHowToRedeemFragment pageHowToRedeemFragment = new PageHowToRedeemFragment();
    memberInjector.inject(pageHowToRedeemFragment, targetScope);
    return pageHowToRedeemFragment;
  }

  @Override public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override public boolean hasScopeAnnotation() {
    return false;
  }

  @Override public boolean hasProvidesSingletonInScopeAnnotation() {
    return false;
  }

}
