/*
 * Fills RedemptionInProgressFragment's controller, alerts, tracker and interactor fields from a
 * Toothpick scope. Before that, the InjectedEventBusFragment member injector sets the fields the
 * fragment inherits.
 */
package com.velronor.merchant.redeem.tablet;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class RedemptionInProgressFragment$$MemberInjector implements MemberInjector<com.velronor.merchant.redeem.tablet.RedemptionInProgressFragment> {
  private MemberInjector superMemberInjector = new com.velronor.merchant.shared.inject.base.InjectedEventBusFragment$$MemberInjector();

  @Override public void inject(com.velronor.merchant.redeem.tablet.RedemptionInProgressFragment target, Scope scope) {
    // The base-class fields are injected before this class's own fields.
    superMemberInjector.inject(target, scope);
    target.controller = (com.velronor.merchant.redeem.RedemptionController) scope.getInstance(com.velronor.merchant.redeem.RedemptionController.class);
    target.alerts = (com.velronor.merchant.shared.ui.Alerts) scope.getInstance(com.velronor.merchant.shared.ui.Alerts.class);
    target.tracker = (com.velronor.merchant.shared.tracking.RedemptionTracker) scope.getInstance(com.velronor.merchant.shared.tracking.RedemptionTracker.class);
    target.interactor = (com.velronor.merchant.redeem.tablet.TabletRedemptionInteractor) scope.getInstance(com.velronor.merchant.redeem.tablet.TabletRedemptionInteractor.class);
  }
}
