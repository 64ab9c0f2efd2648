/*
 * Creates MainActivity instances for Toothpick: createInstance calls the no-argument constructor,
 * then fills its fields through MainActivity$$MemberInjector in the scope passed in, which
 * getTargetScope returns unchanged.
 */
package com.velronor.merchant.dashboard

import toothpick.Factory
import toothpick.MemberInjector
import toothpick.Scope

class `MainActivity$$Factory` : Factory<MainActivity> {
    private val memberInjector: MemberInjector<MainActivity> = `MainActivity$$MemberInjector`()
    override fun getTargetScope(scope: Scope?): Scope? = scope

    override fun createInstance(scope: Scope?): MainActivity {
        val targetScope = getTargetScope(scope)
        val instance = MainActivity()
        memberInjector.inject(instance, targetScope)
        return instance
    }

    override fun hasScopeAnnotation() = false

    override fun hasProvidesSingletonInScopeAnnotation() = false
}
