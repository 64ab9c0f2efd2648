/*
 * Reports to Flutter whether the app may currently show notifications, through the
 * "notificationsEnabled" channel's "getNotificationsEnabled" method; other method names get
 * notImplemented.
 */
package com.velronor.merchant.dashboard.flutter.channels.method

import android.app.Activity

import androidx.core.app.NotificationManagerCompat

import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel

class NotificationsEnabledChannelHandler : ChannelHandler {
    override val name: String = "notificationsEnabled"

    override fun invoke(context: Activity, call: MethodCall, result: MethodChannel.Result) {
        when (call.method) {
            "getNotificationsEnabled" -> result.respond {
                // The application context is passed so the check uses the app-wide notification
                // setting rather than anything tied to this activity.
                NotificationManagerCompat.from(context.applicationContext).areNotificationsEnabled()
            }

            else -> result.notImplemented()
        }
    }
}
