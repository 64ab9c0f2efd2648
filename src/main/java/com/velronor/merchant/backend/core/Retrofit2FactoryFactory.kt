/*
 * Toothpick factory that builds Retrofit2Factory by pulling its five dependencies from the root
 * scope of whatever scope it is asked from. Returning true from hasScopeAnnotation tells Toothpick
 * the class is scoped, matching its Singleton annotation, so the instance belongs to that root
 * scope.
 */
package com.velronor.merchant.backend.core

import com.velronor.merchant.backend.transport.utils.UserAgent
import com.velronor.merchant.settings.AppConfiguration
import com.velronor.merchant.settings.CountryConfiguration
import com.velronor.merchant.settings.MerchantConfiguration
import com.velronor.merchant.settings.ServerConfiguration
import toothpick.Factory
import toothpick.Scope

class `Retrofit2Factory$$Factory` : Factory<Retrofit2Factory> {

    override fun getTargetScope(scope: Scope): Scope {
        return scope.rootScope
    }

    override fun hasScopeAnnotation(): Boolean {
        return true
    }

    override fun hasProvidesSingletonInScopeAnnotation(): Boolean {
        return false
    }

    /**
     * Dependencies are looked up in the root scope, not the caller's scope.
     */
    override fun createInstance(scope: Scope): Retrofit2Factory {
        val targetScope = getTargetScope(scope)
        return Retrofit2Factory(targetScope.getInstance(UserAgent::class.java),
                targetScope.getInstance(AppConfiguration::class.java),
                targetScope.getInstance(MerchantConfiguration::class.java),
                targetScope.getInstance(ServerConfiguration::class.java),
                targetScope.getInstance(CountryConfiguration::class.java))
    }
}
