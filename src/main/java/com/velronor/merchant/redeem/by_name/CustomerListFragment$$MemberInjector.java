/*
 * Sets CustomerListFragment.tracker to the RbNTracker that the given Toothpick Scope returns,
 * which onItemClick later needs.
 */
package com.velronor.merchant.redeem.by_name;

import com.velronor.merchant.shared.tracking.RbNTracker;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class CustomerListFragment$$MemberInjector implements MemberInjector<CustomerListFragment> {
  @Override public void inject(CustomerListFragment target, Scope scope) {
    target.tracker = (com.velronor.merchant.shared.tracking.RbNTracker) scope.getInstance(com.velronor.merchant.shared.tracking.RbNTracker.class);
  }
}
