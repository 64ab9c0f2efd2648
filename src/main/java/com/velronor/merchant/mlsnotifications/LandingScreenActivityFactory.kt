/*
 * Builds a LandingScreenActivity with its no-argument constructor and at once runs the member
 * injector on it with the caller's scope, which getTargetScope returns unchanged. Both annotation
 * checks report false, so no scope or singleton binding applies to this type.
 */
package com.velronor.merchant.mlsnotifications

import toothpick.Factory
import toothpick.MemberInjector
import toothpick.Scope

class `LandingScreenActivity$$Factory` : Factory<LandingScreenActivity> {

    private var reflectionMemberInjector: MemberInjector<LandingScreenActivity> = `LandingScreenActivity$$MemberInjector`()

    override fun createInstance(scope: Scope): LandingScreenActivity {
        val targetScope = getTargetScope(scope)
        return LandingScreenActivity().apply {
            reflectionMemberInjector.inject(this, targetScope)
        }
    }

    override fun getTargetScope(scope: Scope): Scope? = scope

    override fun hasScopeAnnotation(): Boolean = false

    override fun hasProvidesSingletonInScopeAnnotation(): Boolean = false
}
