/*
 * Builds a Retrofit2CustomerFeedbackBackendProvider for Toothpick. It makes a fresh provider, then
 * injects the AbstractBackendProvider fields it inherits from the root scope, so create() can read
 * the configurations and API providers.
 */
package com.velronor.merchant.shared.inject.toothpick

import toothpick.Factory
import toothpick.MemberInjector
import toothpick.Scope

class `Retrofit2CustomerFeedbackBackendProvider$$Factory` : Factory<Retrofit2CustomerFeedbackBackendProvider> {
    private val memberInjector: MemberInjector<AbstractBackendProvider<*>> = `AbstractBackendProvider$$MemberInjector`()
    override fun hasScopeAnnotation() = true
    override fun hasProvidesSingletonInScopeAnnotation() = false
    override fun getTargetScope(scope: Scope) = scope.rootScope

    override fun createInstance(scope: Scope): Retrofit2CustomerFeedbackBackendProvider {
        val targetScope = getTargetScope(scope)
        val provider = Retrofit2CustomerFeedbackBackendProvider()
        // Injection must finish before the provider is returned, because create() reads these
        // injected fields.
        memberInjector.inject(provider, targetScope)
        return provider
    }
}
