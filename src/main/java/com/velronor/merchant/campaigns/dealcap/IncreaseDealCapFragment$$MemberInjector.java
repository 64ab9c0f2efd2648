package com.velronor.merchant.campaigns.dealcap;

import toothpick.MemberInjector;
import toothpick.Scope;

/**
 * Fills the fragment's fields from a Toothpick scope. The InjectedEventBusFragment fields are
 * filled first, then the DealCapInteractor and the DealcapTracker.
 */
public final class IncreaseDealCapFragment$$MemberInjector implements MemberInjector<com.velronor.merchant.campaigns.dealcap.IncreaseDealCapFragment> {
  private MemberInjector superMemberInjector = new com.velronor.merchant.shared.inject.base.InjectedEventBusFragment$$MemberInjector();

  @Override public void inject(IncreaseDealCapFragment target, Scope scope) {
    superMemberInjector.inject(target, scope);
    target.interactor = scope.getInstance(com.velronor.merchant.campaigns.dealcap.DealCapInteractor.class);
    target.tracker = scope.getInstance(com.velronor.merchant.shared.tracking.DealcapTracker.class);
  }
}
