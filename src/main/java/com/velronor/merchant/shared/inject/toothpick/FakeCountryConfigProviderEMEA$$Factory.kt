/*
 * Toothpick factory for FakeCountryConfigProviderEMEA. It reports a scope annotation and no
 * provides-singleton annotation, and it builds and injects the provider against the root scope.
 */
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
class `FakeCountryConfigProviderEMEA$$Factory` : Factory<FakeCountryConfigProviderEMEA> {
    private val memberInjector: MemberInjector<FakeCountryConfigProviderEMEA> = `FakeCountryConfigProviderEMEA$$MemberInjector`()

    override public fun hasScopeAnnotation(): Boolean {
        return true
    }

    override fun hasProvidesSingletonInScopeAnnotation(): Boolean {
        return false
    }

    override fun getTargetScope(scope: Scope): Scope {
        // The root is returned for whatever scope is passed, so dependencies come from the root
        // scope.
        return scope.getRootScope()
    }

    override fun createInstance(scope: Scope): FakeCountryConfigProviderEMEA {
        val targetScope = getTargetScope(scope)
        val provider: FakeCountryConfigProviderEMEA = FakeCountryConfigProviderEMEA()
        // Injection happens before returning, so the lateinit fields are set before get() runs.
        memberInjector.inject(provider, targetScope)
        return provider
    }
}
