/*
 * Builds a ContactUsOnToolbarImpl for Toothpick by fetching its ContactUsScreenController and
 * UserLevelNavigationTracker from the scope it is given and passing both to the constructor.
 */
package com.velronor.merchant.contactus

import com.velronor.merchant.shared.tracking.UserLevelNavigationTracker

import toothpick.Factory
import toothpick.Scope

// Toothpick locates factories by the "$$Factory" class name suffix.
class `ContactUsOnToolbarImpl$$Factory` : Factory<ContactUsOnToolbarImpl> {
    override fun createInstance(scope: Scope): ContactUsOnToolbarImpl {
        val targetScope = getTargetScope(scope)
        val contactUsScreenController = targetScope.getInstance(
            ContactUsScreenController::class.java
        )
        val navigationTracker = targetScope.getInstance(
            UserLevelNavigationTracker::class.java
        )
        return ContactUsOnToolbarImpl(contactUsScreenController, navigationTracker)
    }

    /**
     * Both dependencies are looked up in the scope passed in, and the factory reports neither a
     * scope annotation nor a singleton-in-scope annotation.
     */
    override fun getTargetScope(scope: Scope): Scope {
        return scope
    }

    override fun hasProvidesSingletonInScopeAnnotation(): Boolean {
        return false
    }

    override fun hasScopeAnnotation(): Boolean {
        return false
    }
}
