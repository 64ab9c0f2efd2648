/*
 * Builds AppBackendImpl for the Toothpick injector. createInstance resolves the four collaborators
 * from the scope it is given and passes them to the constructor in its parameter order.
 */
package com.velronor.merchant.backend

import com.velronor.merchant.backend.offline.NetworkStatusProvider
import com.velronor.merchant.settings.CountryConfiguration
import com.velronor.merchant.settings.FeatureConfiguration
import com.velronor.merchant.shared.inject.toothpick.GroundControlProvider
import toothpick.Factory
import toothpick.Scope

class `AppBackendImpl$$Factory` : Factory<AppBackendImpl> {

    override fun createInstance(scope: Scope?): AppBackendImpl {
        // getTargetScope returns the given scope unchanged, so a null scope fails here with a
        // NullPointerException before any lookup is made.
        val targetScope = getTargetScope(scope)!!
        val networkUtil = targetScope.getInstance(NetworkStatusProvider::class.java)
        val configuration = targetScope.getInstance(CountryConfiguration::class.java)
        val groundControlApi = targetScope.getInstance(GroundControlProvider::class.java)
        val featureConfig = targetScope.getInstance(FeatureConfiguration::class.java)
        return AppBackendImpl(networkUtil, configuration, groundControlApi, featureConfig)
    }

    override fun getTargetScope(scope: Scope?): Scope? {
        return scope
    }

    /**
     * Neither this flag nor hasScopeAnnotation is set, so this factory does not bind the instance
     * to a scope or mark it as a singleton.
     */
    override fun hasProvidesSingletonInScopeAnnotation(): Boolean {
        return false
    }

    override fun hasScopeAnnotation(): Boolean {
        return false
    }
}
