/*
 * Injects RedemptionSearchResultsActivity: first the InjectedEventBusActivity fields through that
 * class's injector, then the interactor from the scope.
 */
package com.velronor.merchant.redeem.tablet;

import com.velronor.merchant.shared.inject.base.InjectedEventBusActivity$$MemberInjector;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class RedemptionSearchResultsActivity$$MemberInjector implements MemberInjector<RedemptionSearchResultsActivity> {
  private MemberInjector superMemberInjector = new InjectedEventBusActivity$$MemberInjector();

  @Override
  public void inject(RedemptionSearchResultsActivity target, Scope scope) {
    // Base class fields are filled before the subclass field, following the class hierarchy from
    // the top down.
    this.superMemberInjector.inject(target, scope);
    target.interactor = scope.getInstance(com.velronor.merchant.redeem.tablet.TabletRedemptionInteractor.class)
        ;
  }
}
