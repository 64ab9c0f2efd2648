/*
 * Injects a DealCapIncreaseResultFragment. The InjectedEventBusFragment injector fills the
 * inherited fields first, then the DealCapController, which the fragment uses to send the cap
 * increase, is taken from the same scope.
 */
package com.velronor.merchant.campaigns.dealcap;

import com.velronor.merchant.shared.inject.base.InjectedEventBusFragment$$MemberInjector;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class DealCapIncreaseResultFragment$$MemberInjector implements MemberInjector<DealCapIncreaseResultFragment> {

  private MemberInjector superMemberInjector = new InjectedEventBusFragment$$MemberInjector();

  @Override
  public void inject(DealCapIncreaseResultFragment target, Scope scope) {
    this.superMemberInjector.inject(target, scope);
    target.controller = scope.getInstance(DealCapController.class);
  }

}
