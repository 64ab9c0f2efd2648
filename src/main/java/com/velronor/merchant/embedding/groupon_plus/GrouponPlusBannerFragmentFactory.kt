/*
 * Builds banner fragments for Toothpick. Each createInstance call makes a new fragment and hands
 * it to the member injector, which fills its fields from the scope. The caller's scope is used
 * unchanged.
 */
package com.velronor.merchant.embedding.groupon_plus

import toothpick.Factory
import toothpick.MemberInjector
import toothpick.Scope

class `GrouponPlusBannerFragment$$Factory` : Factory<GrouponPlusBannerFragment> {
    private val memberInjector: MemberInjector<GrouponPlusBannerFragment>

    init {
        // A single injector is reused for every fragment this factory builds.
        this.memberInjector = `GrouponPlusBannerFragment$$MemberInjector`()
    }

    override fun createInstance(scope: Scope): GrouponPlusBannerFragment {
        // getTargetScope returns its argument, so injection resolves from the caller's own scope.
        val targetScope: Scope? = this.getTargetScope(scope)
        val fragment = GrouponPlusBannerFragment()
        this.memberInjector.inject(fragment, targetScope)
        return fragment
    }

    override fun getTargetScope(scope: Scope?): Scope? {
        return scope
    }

    /**
     * Returning false means no scope annotation is reported for the fragment.
     */
    override fun hasScopeAnnotation(): Boolean {
        return false
    }

    override fun hasProvidesSingletonInScopeAnnotation(): Boolean {
        return false
    }
}
