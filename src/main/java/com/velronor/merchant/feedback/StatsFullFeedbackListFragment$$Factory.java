/*
 * Builds StatsFullFeedbackListFragment instances for Toothpick: createInstance always constructs a
 * new fragment with the no-argument constructor, then has the member injector fill its dependency
 * fields. getTargetScope returns the scope it is given, so injection uses the caller's scope. Both
 * annotation checks return false.
 */
package com.velronor.merchant.feedback;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

@SuppressWarnings("unchecked")
public final class StatsFullFeedbackListFragment$$Factory implements Factory<com.velronor.merchant.feedback.StatsFullFeedbackListFragment> {
  private MemberInjector<com.velronor.merchant.feedback.StatsFullFeedbackListFragment> memberInjector = new com.velronor.merchant.feedback.StatsFullFeedbackListFragment$$MemberInjector();

  @Override public com.velronor.merchant.feedback.StatsFullFeedbackListFragment createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    com.velronor.merchant.feedback.StatsFullFeedbackListFragment fragment = new com.velronor.merchant.feedback.StatsFullFeedbackListFragment();
    memberInjector.inject(fragment, targetScope);
    return fragment;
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
