/*
 * Toothpick factory that builds ShareUtilImpl, pulling a ResourceProvider and an IntentLauncher
 * from the scope it is given.
 */
package com.velronor.merchant.shared.utils

import com.velronor.merchant.shared.IntentLauncher
import com.velronor.merchant.shared.ResourceProvider

import toothpick.Factory
import toothpick.Scope

class `ShareUtilImpl$$Factory` : Factory<ShareUtilImpl> {
    override fun createInstance(scope: Scope): ShareUtilImpl {
        val targetScope = getTargetScope(scope)
        return ShareUtilImpl(
                targetScope.getInstance(ResourceProvider::class.java),
                targetScope.getInstance(IntentLauncher::class.java))
    }
    /**
     * Dependencies resolve in the requesting scope itself, and both annotation checks return
     * false, so the instance is not tied to any scope.
     */
    override fun getTargetScope(scope: Scope): Scope = scope

    override fun hasProvidesSingletonInScopeAnnotation(): Boolean = false

    override fun hasScopeAnnotation(): Boolean = false
}
