/*
 * Builds a TabletRedemptionInteractor for Toothpick by pulling its four collaborators from the
 * given scope, in the order the constructor takes them. It declares no scope annotation and no
 * per-scope singleton, so each createInstance call constructs a new interactor.
 */
package com.velronor.merchant.redeem.tablet;

import com.velronor.merchant.redeem.RateAppRedemptionInteractor;
import com.velronor.merchant.shared.tracking.RbNTracker;
import com.velronor.merchant.shared.utils.FragmentTransactionsUtil;

import de.greenrobot.event.EventBus;

import toothpick.Factory;
import toothpick.Scope;

public final class TabletRedemptionInteractor$$Factory implements Factory<TabletRedemptionInteractor> {
    @Override
    public TabletRedemptionInteractor createInstance(Scope scope) {
        // The target scope is simply the scope passed in, so every dependency resolves from
        // wherever the lookup started.
        Scope targetScope = getTargetScope(scope);
        FragmentTransactionsUtil param0 = targetScope.getInstance(FragmentTransactionsUtil.class);
        RbNTracker param1 = targetScope.getInstance(RbNTracker.class);
        EventBus param2 = targetScope.getInstance(EventBus.class);
        RateAppRedemptionInteractor param3 = targetScope.getInstance(RateAppRedemptionInteractor.class);
        return new TabletRedemptionInteractor(param0, param1, param2, param3);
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
