/*
 * Fills the tracker field of an EditableDealCapValuesView from a Toothpick scope, so the view gets
 * its DealcapTracker without a constructor argument.
 */
package com.velronor.merchant.campaigns.dealcap;

import com.velronor.merchant.shared.tracking.DealcapTracker;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class EditableDealCapValuesView$$MemberInjector implements MemberInjector<EditableDealCapValuesView> {
  @Override public void inject(EditableDealCapValuesView target, Scope scope) {
    target.tracker = scope.getInstance(DealcapTracker.class);
  }
}
