/*
 * Fills the fragment's injected fields from a Toothpick scope. The grid base class's injector runs
 * first so the inherited fields are set; then the feedback actions, item UI, controller and
 * tracker are each looked up in the same scope and assigned.
 */
package com.velronor.merchant.feedback;

import toothpick.MemberInjector;
import toothpick.Scope;

@SuppressWarnings("unchecked")
public final class StatsFullFeedbackListFragment$$MemberInjector implements MemberInjector<com.velronor.merchant.feedback.StatsFullFeedbackListFragment> {
  private MemberInjector superMemberInjector = new com.velronor.merchant.shared.ui.list.BaseLoadMoreGridFragment$$MemberInjector();

  @Override public void inject(com.velronor.merchant.feedback.StatsFullFeedbackListFragment target, Scope scope) {
    this.superMemberInjector.inject(target, scope);
    target.feedbackActions = scope.getInstance(com.velronor.merchant.feedback.FeedbackActions.class);
    target.feedbackItemUi = scope.getInstance(com.velronor.merchant.feedback.FeedbackItemUi.class);
    target.controller = scope.getInstance(com.velronor.merchant.feedback.FeedbackController.class);
    target.tracker = scope.getInstance(com.velronor.merchant.shared.tracking.FeedbackTracker.class);
  }
}
