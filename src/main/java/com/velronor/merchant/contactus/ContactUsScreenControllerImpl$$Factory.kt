/*
 * Builds a ContactUsScreenControllerImpl for Toothpick by fetching MerchantConfiguration and
 * StaffMode from the given scope and handing them to the constructor in that order.
 */
package com.velronor.merchant.contactus

import com.velronor.merchant.navigation.StaffMode
import com.velronor.merchant.settings.MerchantConfiguration

import toothpick.Factory
import toothpick.Scope

// Toothpick locates factories by the "$$Factory" class name suffix.
class `ContactUsScreenControllerImpl$$Factory` : Factory<ContactUsScreenControllerImpl> {
    override fun createInstance(scope: Scope): ContactUsScreenControllerImpl {
        val targetScope = getTargetScope(scope)
        val merchantConfiguration = targetScope.getInstance(
            MerchantConfiguration::class.java
        )
        val staffMode = targetScope.getInstance(
            StaffMode::class.java
        )
        return ContactUsScreenControllerImpl(merchantConfiguration, staffMode)
    }

    /**
     * The caller's own scope is returned unchanged. Both annotation flags below are false, so the
     * factory reports neither a scope nor a singleton-in-scope annotation.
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
