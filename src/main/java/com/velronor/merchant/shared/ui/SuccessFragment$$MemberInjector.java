/*
 * Sets SuccessFragment.tracker by asking the given Toothpick scope for a GeneralTracker; the
 * SuccessFragment factory calls this right after constructing the fragment.
 */
package com.velronor.merchant.shared.ui;

import toothpick.MemberInjector;
import toothpick.Scope;

/**
 * Member injector for members in 'com.velronor.merchant.shared.ui.SuccessFragment'
 *
 */
@SuppressWarnings("unchecked")
public final class SuccessFragment$$MemberInjector implements MemberInjector<SuccessFragment> {
  @Override
  public void inject(SuccessFragment target, Scope scope) {
    target.tracker = (com.velronor.merchant.shared.tracking.GeneralTracker) scope.getInstance(com.velronor.merchant.shared.tracking.GeneralTracker.class);
  }
}
