/*
 * Toothpick factory for TimeProviderImpl. It targets the root scope and reports a scope
 * annotation, which matches the class's Singleton marker, so creation is tied to the root rather
 * than the requesting scope.
 */
package com.velronor.merchant.shared.utils

import toothpick.Factory
import toothpick.Scope

class `TimeProviderImpl$$Factory` : Factory<TimeProviderImpl> {
    override fun createInstance(scope: Scope): TimeProviderImpl {
        return TimeProviderImpl()
    }

    override fun getTargetScope(scope: Scope): Scope = scope.rootScope

    override fun hasProvidesSingletonInScopeAnnotation(): Boolean = false

    override fun hasScopeAnnotation(): Boolean = true
}
