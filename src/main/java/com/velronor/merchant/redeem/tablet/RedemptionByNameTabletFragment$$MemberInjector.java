/*
 * Fills the injected fields of a RedemptionByNameTabletFragment from the given scope. The
 * InjectedEventBusFragment injector runs first so the base class's fields are set before this
 * class's seven fields. Those seven are assigned directly and so cannot be private.
 */
package com.velronor.merchant.redeem.tablet;

import com.velronor.merchant.redeem.by_name.EmptyViewBuilder;
import com.velronor.merchant.shared.inject.base.InjectedEventBusFragment$$MemberInjector;
import com.velronor.merchant.shared.tracking.RbNTracker;
import com.velronor.merchant.shared.tracking.RedemptionTracker;
import com.velronor.merchant.shared.utils.SoftKeyboard;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class RedemptionByNameTabletFragment$$MemberInjector implements MemberInjector<RedemptionByNameTabletFragment> {
  private MemberInjector superMemberInjector = new InjectedEventBusFragment$$MemberInjector();

  @Override
  public void inject(RedemptionByNameTabletFragment target, Scope scope) {
    this.superMemberInjector.inject(target, scope);
    target.keyboard = scope.getInstance(SoftKeyboard.class);
    // These two assignments replace the NONE trackers set in the fragment's constructor.
    target.tracker = scope.getInstance(RedemptionTracker.class);
    target.rbNtracker = scope.getInstance(RbNTracker.class);
    target.emptyViewBuilder = scope.getInstance(EmptyViewBuilder.class);
    target.redeemByNameAdapterHandler = scope.getInstance(RedeemByNameAdapterHandler.class);
    target.redemptionResultHandler = scope.getInstance(RedemptionResultHandler.class);
    target.interactor = scope.getInstance(RedemptionSearchInteractor.class);
  }
}
