/*
 * Builds AdvertisingIdProviderImpl for Toothpick, pulling its Context and SchedulerProvider from
 * the root scope returned by getTargetScope rather than from the scope passed in.
 */
package com.velronor.merchant.settings

import android.content.Context

import com.velronor.merchant.shared.scheduler.SchedulerProvider

import toothpick.Factory
import toothpick.Scope

// Toothpick resolves factories by the "$$Factory" class name suffix
class `AdvertisingIdProviderImpl$$Factory`: Factory<AdvertisingIdProviderImpl> {
    override fun createInstance(scope: Scope): AdvertisingIdProviderImpl {
        val targetScope = getTargetScope(scope)
        return AdvertisingIdProviderImpl(targetScope.getInstance(Context::class.java), targetScope.getInstance(SchedulerProvider::class.java))
    }

    override fun hasProvidesSingletonInScopeAnnotation(): Boolean = false
    override fun hasScopeAnnotation(): Boolean = true
    override fun getTargetScope(scope: Scope): Scope = scope.rootScope
}
