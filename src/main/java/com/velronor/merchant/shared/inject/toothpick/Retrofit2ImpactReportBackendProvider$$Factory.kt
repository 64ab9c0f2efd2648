/*
 * Toothpick factory for the impact report provider. Each createInstance call constructs a new
 * provider and fills its inherited fields before handing it out.
 */
package com.velronor.merchant.shared.inject.toothpick

import toothpick.Factory
import toothpick.MemberInjector
import toothpick.Scope

/**
 * Creates the provider in the root scope and injects the members
 * of [AbstractBackendProvider] into it.
 */
class `Retrofit2ImpactReportBackendProvider$$Factory` : Factory<Retrofit2ImpactReportBackendProvider> {
    private val memberInjector: MemberInjector<AbstractBackendProvider<*>> = `AbstractBackendProvider$$MemberInjector`()
    override fun hasScopeAnnotation() = true
    override fun hasProvidesSingletonInScopeAnnotation() = false
    /**
     * Resolves to the root scope whichever child scope asks, so the injected dependencies come
     * from the application-wide bindings.
     */
    override fun getTargetScope(scope: Scope) = scope.rootScope

    override fun createInstance(scope: Scope): Retrofit2ImpactReportBackendProvider {
        val targetScope = getTargetScope(scope)
        val provider = Retrofit2ImpactReportBackendProvider()
        memberInjector.inject(provider, targetScope)
        return provider
    }
}
