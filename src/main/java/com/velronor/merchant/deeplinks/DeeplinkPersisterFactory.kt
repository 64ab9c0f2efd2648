/*
 * Builds a DeeplinkPersister by resolving Persistance from the root scope instead of the scope it
 * is given, and reports the class as carrying a scope annotation.
 */
package com.velronor.merchant.deeplinks

import com.velronor.merchant.shared.utils.Persistance

import toothpick.Factory
import toothpick.Scope

class `DeeplinkPersister$$Factory`: Factory<DeeplinkPersister> {
    override fun createInstance(scope: Scope): DeeplinkPersister {
        val targetScope:Scope = getTargetScope(scope)
        val persister = targetScope.getInstance(Persistance::class.java)
        return DeeplinkPersister(persister)
    }

    override fun hasScopeAnnotation(): Boolean {
        return true
    }

    override fun hasProvidesSingletonInScopeAnnotation(): Boolean {
        return false
    }

    /**
     * Whatever scope asks for the persister, its dependency is looked up from that scope's root.
     */
    override fun getTargetScope(scope: Scope): Scope {
        return scope.rootScope
    }
}
