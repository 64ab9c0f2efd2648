/*
 * Builds FeedbackActions for Toothpick. It resolves the tracker, the Twitter sharer and the share
 * helper from the requesting scope itself. No scope annotation or singleton marker is set, so
 * Toothpick does not pin the instance to one scope.
 */
package com.velronor.merchant.feedback;

import com.velronor.merchant.shared.tracking.FeedbackTracker;
import com.velronor.merchant.shared.utils.ShareToTwitter;
import com.velronor.merchant.shared.utils.ShareUtil;

import toothpick.Factory;
import toothpick.Scope;

public final class FeedbackActions$$Factory implements Factory<FeedbackActions> {

  @Override
  @SuppressWarnings("unchecked")
  public FeedbackActions createInstance(Scope scope) {
    // Uses the requesting scope unchanged, so each screen's scope supplies its own bindings.
    Scope targetScope = getTargetScope(scope);
    FeedbackTracker tracker = targetScope.getInstance(FeedbackTracker.class);
    ShareToTwitter twitter = targetScope.getInstance(ShareToTwitter.class);
    ShareUtil shareUtil = targetScope.getInstance(ShareUtil.class);
    FeedbackActions feedbackActions = new FeedbackActions(tracker, twitter, shareUtil);
    return feedbackActions;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesSingletonInScopeAnnotation() {
    return false;
  }
}
