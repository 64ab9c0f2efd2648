/*
 * Toothpick factory for FeatureConfigurationImpl, resolving FlavorConfig, FeatureFlagProvider and
 * whichever implementation the root scope binds to the AdvertisingIdProvider interface, all from
 * the root scope.
 */
package com.velronor.merchant.settings

import com.velronor.merchant.FlavorConfig
import com.velronor.merchant.shared.features.FeatureFlagProvider

import toothpick.Factory
import toothpick.Scope

// Toothpick resolves factories by the "$$Factory" class name suffix
class `FeatureConfigurationImpl$$Factory`: Factory<FeatureConfigurationImpl> {
    override fun createInstance(scope: Scope): FeatureConfigurationImpl {
        val targetScope = getTargetScope(scope)
        return FeatureConfigurationImpl(targetScope.getInstance(FlavorConfig::class.java), targetScope.getInstance(AdvertisingIdProvider::class.java),
                targetScope.getInstance(FeatureFlagProvider::class.java))
    }

    override fun hasProvidesSingletonInScopeAnnotation(): Boolean = false
    override fun hasScopeAnnotation(): Boolean = true
    override fun getTargetScope(scope: Scope): Scope = scope.rootScope
}
