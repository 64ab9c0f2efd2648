/*
 * Toothpick factory that builds FeatureFlagMethodHandler by resolving FeatureFlagProvider from the
 * root scope of the scope passed in, which must not be null.
 */
package com.velronor.merchant.dashboard.flutter.channels.method

import com.velronor.merchant.shared.features.FeatureFlagProvider

import toothpick.Factory
import toothpick.Scope

class `FeatureFlagMethodHandler$$Factory` : Factory<FeatureFlagMethodHandler> {

    override fun createInstance(scope: Scope?): FeatureFlagMethodHandler {
        val featureFlagProvider = getTargetScope(scope).getInstance(FeatureFlagProvider::class.java)
        return FeatureFlagMethodHandler(featureFlagProvider)
    }

    override fun hasProvidesSingletonInScopeAnnotation(): Boolean = false
    override fun getTargetScope(scope: Scope?): Scope = scope!!.rootScope
    override fun hasScopeAnnotation(): Boolean = true
}
