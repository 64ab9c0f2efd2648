/*
 * Fills FeedbackReplyFragment's three injected fields from the given Toothpick scope, one
 * getInstance lookup per field class. No superclass injector runs here, and the fragment must
 * already be constructed.
 */
package com.velronor.merchant.feedback;

import com.velronor.merchant.shared.tracking.FeedbackTracker;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class FeedbackReplyFragment$$MemberInjector
    implements MemberInjector<FeedbackReplyFragment> {
  @Override
  public void inject(FeedbackReplyFragment target, Scope scope) {
    target.itemUi = scope.getInstance(FeedbackItemUi.class);
    target.controller = scope.getInstance(FeedbackController.class);
    target.tracker = scope.getInstance(FeedbackTracker.class);
  }
}
