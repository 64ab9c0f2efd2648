/*
 * Fills the dealcapTracker field of a DealCapOptionsListView from the Toothpick scope it is given;
 * the direct assignment means that field cannot be private, and the scope must be able to provide
 * a DealcapTracker.
 */
package com.velronor.merchant.campaigns.dealcap;

import com.velronor.merchant.shared.tracking.DealcapTracker;

import toothpick.MemberInjector;
import toothpick.Scope;

@SuppressWarnings("unchecked")
public final class DealCapOptionsListView$$MemberInjector implements MemberInjector<com.velronor.merchant.campaigns.dealcap.DealCapOptionsListView> {
  @Override
  public void inject(com.velronor.merchant.campaigns.dealcap.DealCapOptionsListView target, Scope scope) {
    target.dealcapTracker = (com.velronor.merchant.shared.tracking.DealcapTracker) scope.getInstance(com.velronor.merchant.shared.tracking.DealcapTracker.class);
  }
}
