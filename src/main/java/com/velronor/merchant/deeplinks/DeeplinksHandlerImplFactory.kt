/*
 * Creates DeeplinksHandlerImpl through its no-argument constructor, then fills its fields with the
 * member injector from the scope it is given. Unlike the persister's factory, it reports no scope
 * annotation and does not move lookups to the root scope.
 */
package com.velronor.merchant.deeplinks

import toothpick.Factory
import toothpick.MemberInjector
import toothpick.Scope

class `DeeplinksHandlerImpl$$Factory`: Factory<DeeplinksHandlerImpl> {
    private val memberInjector: MemberInjector<DeeplinksHandlerImpl> = `DeeplinksHandlerImpl$$MemberInjector`()

    override fun hasScopeAnnotation(): Boolean {
        return false
    }

    override fun hasProvidesSingletonInScopeAnnotation(): Boolean {
        return false
    }

    override fun createInstance(scope: Scope): DeeplinksHandlerImpl {
        val targetScope = getTargetScope(scope)
        val instance = DeeplinksHandlerImpl()
        // Must run before the instance is returned, since every handler method reads these
        // lateinit fields.
        memberInjector.inject(instance, targetScope)
        return instance
    }

    override fun getTargetScope(scope: Scope): Scope {
        return scope
    }
}
