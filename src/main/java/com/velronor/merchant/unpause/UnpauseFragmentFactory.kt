/*
 * A Toothpick factory builds an UnpauseFragment and fills its injected fields from the given scope
 * through UnpauseFragment$$MemberInjector. Both scope flags return false, so the caller's scope is
 * used unchanged, and every call creates a new fragment.
 */
package com.velronor.merchant.unpause

import toothpick.Factory
import toothpick.MemberInjector
import toothpick.Scope

class `UnpauseFragment$$Factory` : Factory<UnpauseFragment> {

    private val memberInjector: MemberInjector<UnpauseFragment> = `UnpauseFragment$$MemberInjector`()

    override fun createInstance(scope: Scope): UnpauseFragment {
        val targetScope = getTargetScope(scope)
        val fragment = UnpauseFragment()
        memberInjector.inject(fragment, targetScope)
        return fragment
    }

    override fun hasScopeAnnotation(): Boolean {
        return false
    }

    override fun hasProvidesSingletonInScopeAnnotation(): Boolean {
        return false
    }

    override fun getTargetScope(scope: Scope): Scope {
        return scope
    }
}
