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
class `Retrofit2ApiUsProvider$$Factory` : Factory<Retrofit2ApiUsProvider> {
    /**
     * Uses the AbstractProvider injector because this class declares no fields of its own. A new
     * field here needs its own injector.
     */
    private val memberInjector: MemberInjector<AbstractProvider<*>> = `AbstractProvider$$MemberInjector`()

    override public fun hasScopeAnnotation(): Boolean {
        return true
    }

    override fun hasProvidesSingletonInScopeAnnotation(): Boolean {
        return false
    }

    override fun getTargetScope(scope: Scope): Scope {
        // Root scope, to match @Singleton, so one instance and its cached API are shared by all
        // scopes.
        return scope.getRootScope()
    }

    override fun createInstance(scope: Scope): Retrofit2ApiUsProvider {
        val targetScope = getTargetScope(scope)
        val provider: Retrofit2ApiUsProvider = Retrofit2ApiUsProvider()
        memberInjector.inject(provider, targetScope)
        return provider
    }
}
