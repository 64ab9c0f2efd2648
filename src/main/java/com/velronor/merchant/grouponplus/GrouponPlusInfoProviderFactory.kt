/*
 * Builds GrouponPlusInfoProvider for Toothpick, taking its feature flags and country configuration
 * from the root scope of whichever scope asks.
 */
package com.velronor.merchant.grouponplus

import com.velronor.merchant.settings.CountryConfiguration
import com.velronor.merchant.shared.features.FeatureFlagProvider

import toothpick.Factory
import toothpick.Scope

// Toothpick finds this factory by its class name
class `GrouponPlusInfoProvider$$Factory`() : Factory<GrouponPlusInfoProvider> {
    override fun hasScopeAnnotation(): Boolean
            = true

    override fun hasProvidesSingletonInScopeAnnotation(): Boolean
            = false

    /**
     * Sending every request to the root scope makes both dependencies resolve there, in line with
     * the true scope-annotation flag above.
     */
    override fun getTargetScope(scope: Scope?): Scope?
            = scope?.rootScope

    /**
     * If the scope is null or either lookup yields null, the !! throws NullPointerException
     * instead of returning null.
     */
    override fun createInstance(scope: Scope?): GrouponPlusInfoProvider? {
        val targetScope = getTargetScope(scope)
        return GrouponPlusInfoProvider(
                flags = targetScope?.getInstance(FeatureFlagProvider::class.java)!!,
                countryConfiguration = targetScope?.getInstance(CountryConfiguration::class.java)!!
        )
    }
}
