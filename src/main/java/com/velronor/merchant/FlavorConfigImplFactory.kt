/*
 * Toothpick factory that builds FlavorConfigImpl with its no-argument constructor, resolves to the
 * root scope, and reports the scope annotation that the class's @Singleton supplies.
 */
package com.velronor.merchant

import toothpick.Factory
import toothpick.Scope

class `FlavorConfigImpl$$Factory` : Factory<FlavorConfigImpl> {

    override fun createInstance(scope: Scope): FlavorConfigImpl = FlavorConfigImpl()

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
