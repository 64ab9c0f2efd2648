/*
 * Fills the four @Inject fields of a RedemptionByCodeTabletFragment from the given scope by direct
 * field assignment, which is why those fields are package-visible rather than private.
 */
package com.velronor.merchant.redeem.tablet;

import com.velronor.merchant.shared.tracking.RedemptionTracker;
import com.velronor.merchant.shared.utils.SoftKeyboard;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class RedemptionByCodeTabletFragment$$MemberInjector implements MemberInjector<RedemptionByCodeTabletFragment> {
  @Override
  public void inject(RedemptionByCodeTabletFragment target, Scope scope) {
    target.interactor = scope.getInstance(RedemptionSearchInteractor.class);
    target.keyboard = scope.getInstance(SoftKeyboard.class);
    // Replaces the RedemptionTracker.NONE default from the fragment's field initializer.
    target.tracker = scope.getInstance(RedemptionTracker.class);
    target.redemptionResultHandler = scope.getInstance(RedemptionResultHandler.class);
  }
}
