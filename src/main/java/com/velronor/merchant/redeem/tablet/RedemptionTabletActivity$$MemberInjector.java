/*
 * Injects RedemptionTabletActivity: first the InjectedEventBusActivity fields through that class's
 * injector, then four fields of its own, each looked up by class in the same scope.
 */
package com.velronor.merchant.redeem.tablet;

import com.velronor.merchant.shared.inject.base.InjectedEventBusActivity$$MemberInjector;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class RedemptionTabletActivity$$MemberInjector implements MemberInjector<RedemptionTabletActivity> {
  private MemberInjector superMemberInjector = new InjectedEventBusActivity$$MemberInjector();

  @Override
  public void inject(RedemptionTabletActivity target, Scope scope) {
    // Base fields are filled before the subclass fields; displayOptions and keyboard must be set
    // before onCreate, which builds the pager from displayOptions and uses keyboard on page
    // changes.
    this.superMemberInjector.inject(target, scope);
    target.dealCache = scope.getInstance(com.velronor.merchant.redeem.DealCache.class)
        ;
    target.errorMapper = scope.getInstance(com.velronor.merchant.shared.ErrorMapper.class)
        ;
    target.displayOptions = scope.getInstance(com.velronor.merchant.shared.DisplayOptions.class)
        ;
    target.keyboard = scope.getInstance(com.velronor.merchant.shared.utils.SoftKeyboard.class)
        ;
  }
}
