/*
 * Sets the rtlUtil field of a RedemptionResultView from the given Toothpick scope. This injector
 * has no parent injector, and rtlUtil is the only field it sets.
 */
package com.velronor.merchant.redeem.tablet;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class RedemptionResultView$$MemberInjector implements MemberInjector<com.velronor.merchant.redeem.tablet.RedemptionResultView> {
  @Override public void inject(com.velronor.merchant.redeem.tablet.RedemptionResultView target, Scope scope) {
    target.rtlUtil = (com.velronor.merchant.shared.ui.RTLUtil) scope.getInstance(com.velronor.merchant.shared.ui.RTLUtil.class);
  }
}
