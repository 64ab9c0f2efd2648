/*
 * Toothpick factory that builds a DebugSettingsFragment with its no-argument constructor and then
 * has the member injector fill its @Inject fields from the same scope it was given. It reports no
 * scope or singleton annotation, so each call yields a fresh, unscoped fragment.
 */
package com.velronor.merchant.settings.debug

import toothpick.Factory
import toothpick.MemberInjector
import toothpick.Scope

class `DebugSettingsFragment$$Factory` : Factory<DebugSettingsFragment> {
    private val memberInjector: MemberInjector<DebugSettingsFragment> = `DebugSettingsFragment$$MemberInjector`()

    override fun createInstance(scope: Scope): DebugSettingsFragment {
        val targetScope = getTargetScope(scope)

        val instance = DebugSettingsFragment()
        // Fields are injected into the new instance before it is returned, so the caller never
        // receives a fragment with empty lateinit dependencies.
        memberInjector.inject(instance, targetScope)

        return instance
    }

    override fun getTargetScope(scope: Scope): Scope {
        return scope
    }

    override fun hasProvidesSingletonInScopeAnnotation(): Boolean {
        return false
    }

    override fun hasScopeAnnotation(): Boolean {
        return false
    }
}
