/*
 * Fills a VoucherActivity's injected fields from a Toothpick scope; VoucherActivity$$Factory calls
 * it right after construction, with the scope it was given.
 */
package com.velronor.merchant.voucher;

import com.velronor.merchant.shared.inject.base.InjectedActivity$$MemberInjector;
import com.velronor.merchant.shared.utils.FragmentTransactionsUtil;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class VoucherActivity$$MemberInjector implements MemberInjector<VoucherActivity> {

  private MemberInjector superMemberInjector = new InjectedActivity$$MemberInjector();

  @Override
  public void inject(VoucherActivity target, Scope scope) {
    // Base class members first, then the fragment transactions onCreate uses.
    this.superMemberInjector.inject(target, scope);
    // Written directly, not by reflection, so the field must stay package-visible.
    target.fragmentTransactionsUtil = scope.getInstance(FragmentTransactionsUtil.class);
  }
}
