/*
 * Posts notifications through NotificationManagerCompat. On API 26 and above, each notify call
 * first creates the single app channel, with an importance mapped from the compat priority it is
 * passed, before posting. Below API 26 the priority argument is ignored here.
 */
package com.velronor.merchant.sync.push

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build

import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat

import com.velronor.merchant.shared.ResourceProvider
import com.velronor.redemption.R

import javax.inject.Singleton

@Singleton
class NotificationService(private val resourceProvider: ResourceProvider, context: Context) {

    private val manager: NotificationManagerCompat = NotificationManagerCompat.from(context)

    /**
     * The channel is created again on every call. Android keeps an existing channel's importance
     * rather than raising it, so the importance of the first call largely decides the channel's
     * importance.
     */
    fun notify(id: Int, notification: Notification, priority: Int) {
        if(Build.VERSION.SDK_INT >= 26) {
            val importance = getImportance(priority)
            enableNotificationChannel(importance)
        }
        // Posting again with an id already on screen replaces that notification.
        manager.notify(id, notification)
    }

    private fun enableNotificationChannel(importance: Int) {
        val channel = NotificationChannel(
                DEFAULT_CHANNEL_ID,
                resourceProvider.getString(R.string.appstore_appname),
                importance)
        manager.createNotificationChannel(channel)
    }

    /**
     * PRIORITY_DEFAULT (0), and any value outside the four listed ones, falls to
     * IMPORTANCE_DEFAULT.
     */
    private fun getImportance(priority: Int): Int {
        return when(priority) {
            NotificationCompat.PRIORITY_MIN -> NotificationManager.IMPORTANCE_MIN
            NotificationCompat.PRIORITY_LOW -> NotificationManager.IMPORTANCE_LOW
            NotificationCompat.PRIORITY_HIGH -> NotificationManager.IMPORTANCE_HIGH
            NotificationCompat.PRIORITY_MAX -> NotificationManager.IMPORTANCE_MAX
            else -> NotificationManager.IMPORTANCE_DEFAULT
        }
    }

    companion object {
        /**
         * Every notification this service posts uses this one channel id.
         */
        private const val DEFAULT_CHANNEL_ID = "DEFAULT_GROUPON_CHANNEL"
    }
}
