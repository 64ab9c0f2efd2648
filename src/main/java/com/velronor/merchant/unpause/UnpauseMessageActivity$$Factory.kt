/*
 * Toothpick factory that constructs UnpauseMessageActivity directly and fills its injected fields
 * through a member injector created once per factory; without a scope annotation it uses the given
 * scope as is.
 */
package com.velronor.merchant.unpause

import toothpick.Factory
import toothpick.MemberInjector
import toothpick.Scope

class `UnpauseMessageActivity$$Factory` : Factory<UnpauseMessageActivity> {
    private val memberInjector: MemberInjector<UnpauseMessageActivity>


    init {
        memberInjector = `UnpauseMessageActivity$$MemberInjector`()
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

    override fun createInstance(scope: Scope): UnpauseMessageActivity {
        val targetScope = getTargetScope(scope)
        // A fresh activity is built on each call and has its fields injected before it is
        // returned.
        val activity = UnpauseMessageActivity()
        memberInjector.inject(activity, targetScope)
        return activity
    }
}
