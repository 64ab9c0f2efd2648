package com.velronor.merchant.shared.inject.toothpick

import toothpick.Factory
import toothpick.MemberInjector
import toothpick.Scope

/**
 * Hand-written toothpick Factory class.
 *
 * Changes to singleton annotation will need to be manually added here.
 *
 * ScopeAnnotation -> true.
 *
 * ProvidesSingletonInScope Annotation -> false.
 */
class `FakeCountryConfigProvider$$Factory` : Factory<FakeCountryConfigProvider> {
    private val memberInjector: MemberInjector<FakeCountryConfigProvider> = `FakeCountryConfigProvider$$MemberInjector`()

    override public fun hasScopeAnnotation(): Boolean {
        return true
    }

    override fun hasProvidesSingletonInScopeAnnotation(): Boolean {
        return false
    }

    override fun getTargetScope(scope: Scope): Scope {
        // The root scope holds the single instance, so every child scope shares it.
        return scope.getRootScope()
    }

    override fun createInstance(scope: Scope): FakeCountryConfigProvider {
        val targetScope = getTargetScope(scope)
        val provider: FakeCountryConfigProvider = FakeCountryConfigProvider()
        // Fields are resolved from the root scope, so bindings that exist only in child scopes are
        // not seen.
        memberInjector.inject(provider, targetScope)
        return provider
    }
}
