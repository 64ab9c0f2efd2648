/*
 * Lets Toothpick build a ValidationErrorHandler by resolving its event bus, redemption tracker and
 * fragment transaction helper from the requesting scope, in constructor order. With no scope or
 * singleton annotation, every createInstance call constructs a new handler.
 */
package com.velronor.merchant.redeem.tablet;

import com.velronor.merchant.shared.tracking.RedemptionTracker;
import com.velronor.merchant.shared.utils.FragmentTransactionsUtil;

import de.greenrobot.event.EventBus;

import toothpick.Factory;
import toothpick.Scope;

public final class ValidationErrorHandler$$Factory implements Factory<ValidationErrorHandler> {
    @Override
    public ValidationErrorHandler createInstance(Scope scope) {
        Scope targetScope = getTargetScope(scope);
        EventBus param0 = targetScope.getInstance(EventBus.class);
        RedemptionTracker param1 = targetScope.getInstance(RedemptionTracker.class);
        FragmentTransactionsUtil param2 = targetScope.getInstance(FragmentTransactionsUtil.class);
        return new ValidationErrorHandler(param0, param1, param2);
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
