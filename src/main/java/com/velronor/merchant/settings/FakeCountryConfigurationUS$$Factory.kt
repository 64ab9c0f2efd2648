/*
 * Toothpick factory for FakeCountryConfigurationUS: createInstance resolves the Persistance,
 * CountryListLoader and UserAnalyticsTracker that the class forwards to CountryConfiguration,
 * always from the root scope given by getTargetScope.
 */
package com.velronor.merchant.settings

import com.velronor.merchant.shared.tracking.UserAnalyticsTracker
import com.velronor.merchant.shared.utils.Persistance

import toothpick.Factory
import toothpick.Scope

// Toothpick resolves factories by the "$$Factory" class name suffix
class `FakeCountryConfigurationUS$$Factory` : Factory<FakeCountryConfigurationUS> {
    override fun createInstance(scope: Scope): FakeCountryConfigurationUS {
        val targetScope = getTargetScope(scope)
        return FakeCountryConfigurationUS(
                targetScope.getInstance(Persistance::class.java),
                targetScope.getInstance(CountryListLoader::class.java),
                targetScope.getInstance(UserAnalyticsTracker::class.java)
        )
    }

    override fun hasProvidesSingletonInScopeAnnotation(): Boolean = false
    override fun hasScopeAnnotation(): Boolean = true
    override fun getTargetScope(scope: Scope): Scope = scope.rootScope
}
