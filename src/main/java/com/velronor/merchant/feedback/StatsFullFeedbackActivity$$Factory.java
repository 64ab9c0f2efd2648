/*
 * Builds StatsFullFeedbackActivity instances for Toothpick with the no-argument constructor. It
 * then runs StatsFullFeedbackActivity$$MemberInjector with the unchanged scope returned by
 * getTargetScope. Both annotation flags return false, so the factory declares no scope and caches
 * no singleton.
 */
package com.velronor.merchant.feedback;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class StatsFullFeedbackActivity$$Factory implements Factory<StatsFullFeedbackActivity> {
  private MemberInjector<StatsFullFeedbackActivity> memberInjector =
      new StatsFullFeedbackActivity$$MemberInjector();

  @Override
  public StatsFullFeedbackActivity createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    StatsFullFeedbackActivity statsFullFeedbackActivity = new StatsFullFeedbackActivity();
    memberInjector.inject(statsFullFeedbackActivity, targetScope);
    return statsFullFeedbackActivity;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override
  public boolean hasProvidesSingletonInScopeAnnotation() {
    return false;
  }

  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }
}
