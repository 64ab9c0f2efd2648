/*
 * Injects the fragment's interactor and tracker from a Toothpick scope after the
 * InjectedEventBusFragment injector has filled the inherited fields.
 */
package com.velronor.merchant.redeem.phone;

import com.velronor.merchant.shared.inject.base.InjectedEventBusFragment$$MemberInjector;
import com.velronor.merchant.shared.tracking.RedemptionTracker;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class RedemptionStatusFragment$$MemberInjector implements MemberInjector<RedemptionStatusFragment> {
  private MemberInjector superMemberInjector = new InjectedEventBusFragment$$MemberInjector();

  @Override public void inject(RedemptionStatusFragment target, Scope scope) {
    this.superMemberInjector.inject(target, scope);
    // The uiController field receives the RedemptionInteractor instance.
    target.uiController = scope.getInstance(RedemptionInteractor.class);
    target.tracker = scope.getInstance(RedemptionTracker.class);
  }
}
