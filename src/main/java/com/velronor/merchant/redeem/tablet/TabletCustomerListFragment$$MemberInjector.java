/*
 * Injects TabletCustomerListFragment by filling the CustomerListFragment fields first and then its
 * RedemptionSearchInteractor from the scope.
 */
package com.velronor.merchant.redeem.tablet;

import com.velronor.merchant.redeem.by_name.CustomerListFragment$$MemberInjector;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class TabletCustomerListFragment$$MemberInjector implements MemberInjector<TabletCustomerListFragment> {
  private MemberInjector superMemberInjector = new CustomerListFragment$$MemberInjector();

  @Override
  public void inject(TabletCustomerListFragment target, Scope scope) {
    // Parent fields come first, so the subclass field is set on an already injected base.
    this.superMemberInjector.inject(target, scope);
    target.interactor = scope.getInstance(com.velronor.merchant.redeem.tablet.RedemptionSearchInteractor.class)
        ;
  }
}
