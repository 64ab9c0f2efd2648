/*
 * Toothpick factory for LocalFeatureFlagsImpl that reports a scope annotation and targets the root
 * scope, so the instance is bound there. createInstance needs no dependencies and ignores the
 * scope.
 */
package com.velronor.merchant.configuration

import toothpick.Factory
import toothpick.Scope

class `LocalFeatureFlagsImpl$$Factory` : Factory<LocalFeatureFlagsImpl> {
    override fun hasScopeAnnotation(): Boolean = true

    override fun hasProvidesSingletonInScopeAnnotation(): Boolean = false

    override fun getTargetScope(scope: Scope): Scope = scope.rootScope

    override fun createInstance(scope: Scope): LocalFeatureFlagsImpl = LocalFeatureFlagsImpl()
}
