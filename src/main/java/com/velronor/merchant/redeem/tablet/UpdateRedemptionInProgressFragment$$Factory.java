/*
 * Lets Toothpick create UpdateRedemptionInProgressFragment. It builds the fragment with its
 * no-argument constructor and then fills the injected fields through the member injector, using
 * the caller's scope. The fragment declares no scope and is not a singleton, so each call yields a
 * new instance.
 */
package com.velronor.merchant.redeem.tablet;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class UpdateRedemptionInProgressFragment$$Factory implements Factory<UpdateRedemptionInProgressFragment> {
    private MemberInjector<UpdateRedemptionInProgressFragment> memberInjector = new UpdateRedemptionInProgressFragment$$MemberInjector();

    @Override
    public UpdateRedemptionInProgressFragment createInstance(Scope scope) {
        Scope targetScope = getTargetScope(scope);
        UpdateRedemptionInProgressFragment fragment = new UpdateRedemptionInProgressFragment();
        memberInjector.inject(fragment, targetScope);
        return fragment;
    }

    @Override
    public Scope getTargetScope(Scope scope) {
        return scope;
    }

    @Override
    public boolean hasProvidesSingletonInScopeAnnotation() {
        return false;
    }

    @Override
    public boolean hasScopeAnnotation() {
        return false;
    }
}
