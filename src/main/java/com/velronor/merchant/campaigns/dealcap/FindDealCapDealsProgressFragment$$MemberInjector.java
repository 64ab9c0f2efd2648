package com.velronor.merchant.campaigns.dealcap;

import toothpick.MemberInjector;
import toothpick.Scope;

/**
 * Fills the fragment's dependencies from a Toothpick scope. The base InjectedEventBusFragment
 * fields are filled first through the parent injector, then the controller, interactor, alerts and
 * error mapper.
 */
public final class FindDealCapDealsProgressFragment$$MemberInjector implements MemberInjector<com.velronor.merchant.campaigns.dealcap.FindDealCapDealsProgressFragment> {
  private MemberInjector superMemberInjector = new com.velronor.merchant.shared.inject.base.InjectedEventBusFragment$$MemberInjector();

  @Override public void inject(FindDealCapDealsProgressFragment target, Scope scope) {
    // Base class fields are injected before this class's own fields.
    superMemberInjector.inject(target, scope);
    target.dealCapController = scope.getInstance(com.velronor.merchant.campaigns.dealcap.DealCapController.class);
    target.interactor = scope.getInstance(com.velronor.merchant.campaigns.dealcap.DealCapInteractor.class);
    target.alerts = scope.getInstance(com.velronor.merchant.shared.ui.Alerts.class);
    target.errorMapper = scope.getInstance(com.velronor.merchant.shared.ErrorMapper.class);
  }
}
