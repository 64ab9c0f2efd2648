/*
 * Fills the activity's injected fields from a Toothpick scope, first running the parent class's
 * member injector so inherited fields are set before this class's four dependencies.
 */
package com.velronor.merchant.redeem.phone;

import com.velronor.merchant.redeem.RedemptionController;
import com.velronor.merchant.shared.tracking.RedemptionTracker;
import com.velronor.merchant.shared.ui.MustBeLoggedInActivityWithEventBus$$MemberInjector;
import com.velronor.merchant.shared.utils.SoftKeyboard;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class RedemptionResultActivityBase$$MemberInjector implements MemberInjector<RedemptionResultActivityBase> {
  private MemberInjector superMemberInjector = new MustBeLoggedInActivityWithEventBus$$MemberInjector();

  @Override public void inject(RedemptionResultActivityBase target, Scope scope) {
    // The superclass injection runs first; skipping it would leave the fields declared in
    // MustBeLoggedInActivityWithEventBus unset.
    this.superMemberInjector.inject(target, scope);
    target.keyboard = scope.getInstance(SoftKeyboard.class);
    target.controller = scope.getInstance(RedemptionController.class);
    target.tracker = scope.getInstance(RedemptionTracker.class);
    target.interactor = scope.getInstance(RedemptionInteractor.class);
  }
}
