/*
 * Toothpick factory that builds a NotificationMessageBuilder from the scope it is given. It
 * reports no scope annotation and returns the caller's scope as target, so each createInstance
 * call makes a new builder whose context, tracker and interactor resolve from that scope.
 */
package com.velronor.merchant.sync.push

import android.content.Context

import com.velronor.merchant.shared.tracking.PushNotificationTracker
import com.velronor.merchant.startup.PushNotificationInteractor

import toothpick.Factory
import toothpick.Scope

class `NotificationMessageBuilder$$Factory` : Factory<NotificationMessageBuilder> {
    override fun hasScopeAnnotation(): Boolean {
        return false
    }

    override fun hasProvidesSingletonInScopeAnnotation(): Boolean {
        return false
    }

    override fun getTargetScope(scope: Scope): Scope {
        return scope
    }

    override fun createInstance(scope: Scope): NotificationMessageBuilder {
        return getTargetScope(scope).run {
            NotificationMessageBuilder(
                    context = getInstance(Context::class.java),
                    tracker = getInstance(PushNotificationTracker::class.java),
                    pushNotificationInteractor = getInstance(PushNotificationInteractor::class.java)
            )
        }
    }
}
