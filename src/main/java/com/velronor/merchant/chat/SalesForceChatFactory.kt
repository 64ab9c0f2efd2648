/*
 * Lets Toothpick build SalesForceChat, taking its configuration provider and scheduler provider
 * from the root scope whatever scope made the request. It reports a scope annotation but no
 * singleton-in-scope provision annotation.
 */
package com.velronor.merchant.chat

import com.velronor.merchant.shared.scheduler.SchedulerProvider

import toothpick.Factory
import toothpick.Scope

class `SalesForceChat$$Factory` : Factory<SalesForceChat> {

    override fun hasScopeAnnotation(): Boolean {
        return true
    }

    override fun getTargetScope(scope: Scope): Scope {
        return scope.rootScope
    }

    override fun createInstance(scope: Scope): SalesForceChat {
        return getTargetScope(scope).run {
            SalesForceChat(getInstance(SalesForceConfigurationProvider::class.java),
                    getInstance(SchedulerProvider::class.java))
        }

    }

    override fun hasProvidesSingletonInScopeAnnotation(): Boolean {
        return false
    }


}
