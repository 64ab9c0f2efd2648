/*
 * Builds ValidationInProgressFragment instances for Toothpick and fills their @Inject fields from
 * the requesting scope.
 */
package com.velronor.merchant.redeem.tablet

import toothpick.Factory
import toothpick.MemberInjector
import toothpick.Scope

class `ValidationInProgressFragment$$Factory` : Factory<ValidationInProgressFragment> {
    private val memberInjector: MemberInjector<ValidationInProgressFragment> = `ValidationInProgressFragment$$MemberInjector`()

    /**
     * Both annotation checks return false, and getTargetScope returns the caller's scope
     * unchanged.
     */
    override fun hasScopeAnnotation(): Boolean =
        false

    override fun hasProvidesSingletonInScopeAnnotation(): Boolean =
        false

    override fun getTargetScope(scope: Scope): Scope =
        scope

    /**
     * Only member injection happens here; codes stays uninitialised until the extra injector sets
     * it.
     */
    override fun createInstance(scope: Scope): ValidationInProgressFragment {
        val targetScope = getTargetScope(scope)
        val fragment = ValidationInProgressFragment()
        memberInjector.inject(fragment, targetScope)
        return fragment
    }

}
