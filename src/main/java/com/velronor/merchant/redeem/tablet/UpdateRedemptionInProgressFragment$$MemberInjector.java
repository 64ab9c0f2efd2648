/*
 * Injects UpdateRedemptionInProgressFragment from a Toothpick scope. It first delegates to the
 * InjectedEventBusFragment injector for inherited members, then resolves RedemptionController and
 * TabletRedemptionInteractor into the fragment's package-visible fields.
 */
package com.velronor.merchant.redeem.tablet;

import com.velronor.merchant.redeem.RedemptionController;
import com.velronor.merchant.shared.inject.base.InjectedEventBusFragment$$MemberInjector;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class UpdateRedemptionInProgressFragment$$MemberInjector implements MemberInjector<UpdateRedemptionInProgressFragment> {
    private MemberInjector superMemberInjector = new InjectedEventBusFragment$$MemberInjector();

    @Override
    public void inject(UpdateRedemptionInProgressFragment target, Scope scope) {
        this.superMemberInjector.inject(target, scope);
        target.controller = scope.getInstance(RedemptionController.class);
        target.interactor = scope.getInstance(TabletRedemptionInteractor.class);
    }
}
