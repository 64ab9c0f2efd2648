/*
 * Builds ValidationActivity instances for Toothpick: createInstance constructs the activity and
 * fills its fields through the member injector in the given scope. The false flags and the
 * unchanged target scope mean no scoping or singleton caching is applied.
 */
package com.velronor.merchant.redeem.phone

import toothpick.Factory
import toothpick.MemberInjector
import toothpick.Scope

class `ValidationActivity$$Factory` : Factory<ValidationActivity> {

    private val memberInjector: MemberInjector<ValidationActivity> = `ValidationActivity$$MemberInjector`()

    override fun createInstance(scope: Scope): ValidationActivity {
        @Suppress("NAME_SHADOWING")
        val scope = getTargetScope(scope)
        val validationActivity = ValidationActivity()
        memberInjector.inject(validationActivity, scope)
        return validationActivity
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
