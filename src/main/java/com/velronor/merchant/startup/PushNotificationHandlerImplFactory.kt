/*
 * Toothpick factory that builds PushNotificationHandlerImpl from a Context and a
 * NotificationsListManager resolved in the scope it is given. It reports no scope or singleton
 * annotation, so getTargetScope returns the caller's scope and each createInstance call constructs
 * a new handler.
 */
package com.velronor.merchant.startup

import android.content.Context

import com.velronor.merchant.mlsnotifications.NotificationsListManager

import toothpick.Factory
import toothpick.Scope

class `PushNotificationHandlerImpl$$Factory` : Factory<PushNotificationHandlerImpl> {
    override fun getTargetScope(scope: Scope): Scope = scope

    override fun hasScopeAnnotation(): Boolean = false

    override fun hasProvidesSingletonInScopeAnnotation(): Boolean = false

    override fun createInstance(scope: Scope): PushNotificationHandlerImpl {
        val targetScope = getTargetScope(scope)
        return PushNotificationHandlerImpl(
                context = targetScope.getInstance(Context::class.java),
                notificationListManager = targetScope.getInstance(NotificationsListManager::class.java))
    }
}
