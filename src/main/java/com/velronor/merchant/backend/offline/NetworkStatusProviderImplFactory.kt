/*
 * Toothpick factory that builds NetworkStatusProviderImpl from the Context held in the root scope;
 * it reports a scope annotation but no provides-singleton annotation, and names the root scope as
 * its target.
 */
package com.velronor.merchant.backend.offline

import android.content.Context

import toothpick.Factory
import toothpick.Scope

class `NetworkStatusProviderImpl$$Factory` : Factory<NetworkStatusProviderImpl> {
    override fun createInstance(scope: Scope): NetworkStatusProviderImpl {
        val context = getTargetScope(scope).getInstance(Context::class.java)
        return NetworkStatusProviderImpl(context)
    }

    override fun getTargetScope(scope: Scope): Scope = scope.rootScope

    override fun hasProvidesSingletonInScopeAnnotation(): Boolean = false

    override fun hasScopeAnnotation(): Boolean = true
}
