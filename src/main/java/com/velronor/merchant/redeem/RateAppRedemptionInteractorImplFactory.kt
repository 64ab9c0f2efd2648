/*
 * Toothpick factory that builds a fresh RateAppRedemptionInteractorImpl from four dependencies
 * resolved in the scope that requests it.
 */
package com.velronor.merchant.redeem

import android.content.Context

import com.velronor.merchant.shared.features.FeatureFlagProvider
import com.velronor.merchant.shared.utils.Persistence
import com.velronor.merchant.shared.utils.TimeProvider

import toothpick.Factory
import toothpick.Scope

// Toothpick finds factories by this class name.
class `RateAppRedemptionInteractorImpl$$Factory`: Factory<RateAppRedemptionInteractorImpl> {
    /**
     * Returns the requesting scope unchanged, so dependencies come from wherever the interactor is
     * injected rather than the root scope.
     */
    override fun getTargetScope(scope: Scope): Scope {
        return scope
    }

    /**
     * Both annotation checks report false, matching a class with no scope or singleton annotation.
     */
    override fun hasScopeAnnotation(): Boolean {
        return false
    }

    override fun hasProvidesSingletonInScopeAnnotation(): Boolean {
        return false
    }

    /**
     * The local scope shadows the parameter, and each constructor argument is fetched from it by
     * class, in constructor order.
     */
    override fun createInstance(scope: Scope): RateAppRedemptionInteractorImpl {
        val scope =  getTargetScope(scope)
        val context = scope.getInstance(Context::class.java)
        val featureFlagProvider = scope.getInstance(FeatureFlagProvider::class.java)
        val persistence = scope.getInstance(Persistence::class.java)
        val timeProvider = scope.getInstance(TimeProvider::class.java)
        return RateAppRedemptionInteractorImpl(context, featureFlagProvider, persistence, timeProvider)
    }
}
