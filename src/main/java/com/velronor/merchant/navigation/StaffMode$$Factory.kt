/*
 * Toothpick factory that creates a new StaffMode on each call from the AndroidAccounts store,
 * Resources and AdminModeTracker found in the given scope. It declares no scope annotation, so
 * nothing ties the instance to a scope.
 */
package com.velronor.merchant.navigation

import android.content.res.Resources

import com.velronor.merchant.auth.AndroidAccounts
import com.velronor.merchant.shared.tracking.AdminModeTracker

import toothpick.Factory
import toothpick.Scope

class `StaffMode$$Factory` : Factory<StaffMode> {

    /**
     * Resolves from the scope passed in rather than from the root scope.
     */
    override fun getTargetScope(rootScope: Scope) = rootScope

    override fun createInstance(rootScope: Scope): StaffMode {
        val scope = getTargetScope(rootScope)
        val persistance = scope.getInstance(AndroidAccounts::class.java)
        val resources = scope.getInstance(Resources::class.java)
        val tracker = scope.getInstance(AdminModeTracker::class.java)
        return StaffMode(persistance, resources, tracker)
    }

    override fun hasScopeAnnotation() = false

    override fun hasProvidesSingletonInScopeAnnotation() = false
}
