/*
 * Builds SalesForceConfigurationProvider instances for the Toothpick injector by pulling a
 * CountryConfiguration and a ResourceProvider from the given scope and passing them to the
 * constructor. Both annotation flags are false and the target scope is the caller's own scope, so
 * dependencies resolve there and each createInstance call returns a new provider.
 */
package com.velronor.merchant.chat

import com.velronor.merchant.settings.CountryConfiguration
import com.velronor.merchant.shared.ResourceProvider
import toothpick.Factory
import toothpick.Scope

class `SalesForceConfigurationProvider$$Factory` : Factory<SalesForceConfigurationProvider> {
    override fun hasScopeAnnotation(): Boolean = false

    override fun hasProvidesSingletonInScopeAnnotation(): Boolean = false

    override fun getTargetScope(scope: Scope): Scope = scope

    override fun createInstance(scope: Scope): SalesForceConfigurationProvider {
        val targetScope: Scope = getTargetScope(scope)
        val param1: CountryConfiguration = targetScope.getInstance(CountryConfiguration::class.java) as CountryConfiguration
        val param2: ResourceProvider = targetScope.getInstance(ResourceProvider::class.java) as ResourceProvider
        return SalesForceConfigurationProvider(param1, param2)
    }
}
