/*
 * Toothpick factory that builds DefaultSchedulerProvider from its no-argument constructor.
 */
package com.velronor.merchant.shared.scheduler

import toothpick.Factory
import toothpick.Scope

internal class `DefaultSchedulerProvider$$Factory`: Factory<DefaultSchedulerProvider> {
    override fun createInstance(scope: Scope): DefaultSchedulerProvider {
        return DefaultSchedulerProvider(
        )
    }

    /**
     * Along with hasScopeAnnotation returning true, this ties the single instance to the root
     * scope, so every child scope shares it.
     */
    override fun getTargetScope(scope: Scope): Scope {
        return scope.rootScope
    }

    override fun hasProvidesSingletonInScopeAnnotation(): Boolean {
        return false
    }

    override fun hasScopeAnnotation(): Boolean {
        return true
    }

}
