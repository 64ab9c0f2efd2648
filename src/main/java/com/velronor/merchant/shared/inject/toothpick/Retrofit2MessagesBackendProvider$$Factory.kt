/*
 * Makes Retrofit2MessagesBackendProvider instances for Toothpick, injecting the inherited
 * AbstractBackendProvider fields from the root scope before returning them.
 */
package com.velronor.merchant.shared.inject.toothpick

import toothpick.Factory
import toothpick.MemberInjector
import toothpick.Scope

class `Retrofit2MessagesBackendProvider$$Factory` : Factory<Retrofit2MessagesBackendProvider> {
    /**
     * Typed to the base class, because only inherited fields are injected and the subclass
     * declares no injected members of its own.
     */
    private val memberInjector: MemberInjector<AbstractBackendProvider<*>> = `AbstractBackendProvider$$MemberInjector`()
    override fun hasScopeAnnotation() = true
    override fun hasProvidesSingletonInScopeAnnotation() = false
    override fun getTargetScope(scope: Scope) = scope.rootScope

    override fun createInstance(scope: Scope): Retrofit2MessagesBackendProvider {
        val targetScope = getTargetScope(scope)
        val provider = Retrofit2MessagesBackendProvider()
        memberInjector.inject(provider, targetScope)
        return provider
    }
}
