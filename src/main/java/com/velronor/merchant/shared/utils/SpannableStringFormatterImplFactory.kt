/*
 * Toothpick factory that creates SpannableStringFormatterImpl with no dependencies in the caller's
 * scope. Both annotation flags are false, so the instance is bound to no scope.
 */
package com.velronor.merchant.shared.utils

import toothpick.Factory
import toothpick.Scope

class `SpannableStringFormatterImpl$$Factory` : Factory<SpannableStringFormatterImpl> {
    override fun createInstance(scope: Scope): SpannableStringFormatterImpl {
        return SpannableStringFormatterImpl()
    }

    override fun getTargetScope(scope: Scope): Scope = scope

    override fun hasProvidesSingletonInScopeAnnotation(): Boolean = false

    override fun hasScopeAnnotation(): Boolean = false
}
