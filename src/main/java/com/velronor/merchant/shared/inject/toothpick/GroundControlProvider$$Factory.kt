/*
 * Toothpick factory for GroundControlProvider that uses constructor arguments rather than a member
 * injector.
 */
package com.velronor.merchant.shared.inject.toothpick

import com.velronor.merchant.backend.core.BasicInterceptor
import com.velronor.merchant.settings.ServerConfiguration

import toothpick.Factory
import toothpick.Scope

class `GroundControlProvider$$Factory` : Factory<GroundControlProvider> {
    /**
     * With no scope annotation, the instance is not tied to a scope.
     */
    override fun hasScopeAnnotation(): Boolean {
        return false
    }

    override fun hasProvidesSingletonInScopeAnnotation(): Boolean {
        return false
    }

    override fun getTargetScope(scope: Scope): Scope {
        return scope
    }

    /**
     * Both constructor arguments are resolved from the scope passed in, since getTargetScope
     * returns that scope unchanged.
     */
    override fun createInstance(scope: Scope): GroundControlProvider {
        val targetScope = getTargetScope(scope)
        return GroundControlProvider(targetScope.getInstance(ServerConfiguration::class.java),
            targetScope.getInstance(BasicInterceptor::class.java))
    }
}
