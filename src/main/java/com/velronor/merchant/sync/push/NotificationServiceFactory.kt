/*
 * Toothpick factory for NotificationService. It reports a scope annotation and targets the root
 * scope, so the service's ResourceProvider and Context are resolved from the root scope rather
 * than from the scope of whoever asks for the service.
 */
package com.velronor.merchant.sync.push

import android.content.Context

import com.velronor.merchant.shared.ResourceProvider

import toothpick.Factory
import toothpick.Scope

class `NotificationService$$Factory` : Factory<NotificationService> {
    override fun hasScopeAnnotation(): Boolean {
        return true
    }

    override fun hasProvidesSingletonInScopeAnnotation(): Boolean {
        return false
    }

    override fun getTargetScope(scope: Scope): Scope {
        return scope.rootScope
    }

    override fun createInstance(scope: Scope): NotificationService {
        return getTargetScope(scope).run {
            NotificationService(
                resourceProvider = getInstance(ResourceProvider::class.java),
                context = getInstance(Context::class.java))
        }
    }
}
