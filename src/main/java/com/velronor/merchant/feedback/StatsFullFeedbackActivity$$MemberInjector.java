/*
 * Injects StatsFullFeedbackActivity by first running the DetailedDataActivity injector on the same
 * target and scope, so the inherited fields are filled. It then resolves the push notification
 * tracker and the display options from that scope.
 */
package com.velronor.merchant.feedback;

import com.velronor.merchant.dashboard.DetailedDataActivity$$MemberInjector;
import com.velronor.merchant.shared.DisplayOptions;
import com.velronor.merchant.shared.tracking.PushNotificationTracker;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class StatsFullFeedbackActivity$$MemberInjector
    implements MemberInjector<StatsFullFeedbackActivity> {
  private MemberInjector superMemberInjector = new DetailedDataActivity$$MemberInjector();

  @Override
  public void inject(StatsFullFeedbackActivity target, Scope scope) {
    superMemberInjector.inject(target, scope);
    target.pushNotificationTracker = scope.getInstance(PushNotificationTracker.class);
    target.displayOptions = scope.getInstance(DisplayOptions.class);
  }
}
