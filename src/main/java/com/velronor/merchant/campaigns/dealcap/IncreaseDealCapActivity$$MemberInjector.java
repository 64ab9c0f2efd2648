package com.velronor.merchant.campaigns.dealcap;

import toothpick.MemberInjector;
import toothpick.Scope;

/**
 * Fills the activity's fields from a Toothpick scope. The MustBeLoggedInActivityWithEventBus
 * fields are filled first, then the interactor, the deal cap tracker and the push notification
 * tracker.
 */
public final class IncreaseDealCapActivity$$MemberInjector implements MemberInjector<com.velronor.merchant.campaigns.dealcap.IncreaseDealCapActivity> {
  private MemberInjector superMemberInjector = new com.velronor.merchant.shared.ui.MustBeLoggedInActivityWithEventBus$$MemberInjector();

  @Override public void inject(IncreaseDealCapActivity target, Scope scope) {
    superMemberInjector.inject(target, scope);
    target.interactor = scope.getInstance(com.velronor.merchant.campaigns.dealcap.DealCapInteractor.class);
    target.tracker = scope.getInstance(com.velronor.merchant.shared.tracking.DealcapTracker.class);
    target.pushNotificationTracker = scope.getInstance(com.velronor.merchant.shared.tracking.PushNotificationTracker.class);
  }
}
