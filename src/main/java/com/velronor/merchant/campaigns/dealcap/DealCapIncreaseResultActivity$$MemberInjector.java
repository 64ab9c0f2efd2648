/*
 * Fills a DealCapIncreaseResultActivity's injected fields. The InjectedActivity injector runs
 * first for the inherited fields, then the activity's own FragmentTransactionsUtil is taken from
 * the same scope; onCreate needs it to add the result fragment.
 */
package com.velronor.merchant.campaigns.dealcap;

import com.velronor.merchant.shared.inject.base.InjectedActivity$$MemberInjector;
import com.velronor.merchant.shared.utils.FragmentTransactionsUtil;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class DealCapIncreaseResultActivity$$MemberInjector implements MemberInjector<DealCapIncreaseResultActivity> {

  private MemberInjector superMemberInjector = new InjectedActivity$$MemberInjector();

  @Override
  public void inject(DealCapIncreaseResultActivity target, Scope scope) {
    this.superMemberInjector.inject(target, scope);
    target.fragmentTransactionsUtil = scope.getInstance(FragmentTransactionsUtil.class);
  }

}
