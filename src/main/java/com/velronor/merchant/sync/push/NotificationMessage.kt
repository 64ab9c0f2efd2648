/*
 * Describes one notification as an immutable value made of an id, an icon, a title, message lines
 * and an optional intent, plus Notification category and priority constants. The companion
 * builders fix category and priority for the alarm case and the high-priority message case, and
 * NONE gives an empty low-priority placeholder.
 */
package com.velronor.merchant.sync.push

import android.app.Notification
import android.content.Intent

data class NotificationMessage(
    val id: Int,
    val icon: Int,
    val title: String,
    val messages: List<String>,
    val intent: Intent? = null, val category: String, val priority: Int, val groupId: String="", val type: NotificationType = NotificationType.DEFAULT
) {
    enum class NotificationType { INBOX, DEFAULT}

    companion object {

        fun createNormalPriorityAlarmMessage(
            id: Int, icon: Int, title: String, messages: List<String>,
            intent: Intent?
        ): NotificationMessage {
            return NotificationMessage(id, icon, title, messages, intent, Notification.CATEGORY_ALARM, Notification.PRIORITY_DEFAULT)
        }

        fun createHighPriorityMessage(
            id: Int, icon: Int, title: String, messages: List<String>,
            intent: Intent?, groupId: String, type: NotificationType
        ): NotificationMessage {
            return NotificationMessage(id, icon, title, messages, intent, Notification.CATEGORY_MESSAGE, Notification.PRIORITY_HIGH, groupId, type)
        }

        @JvmField
        val NONE = NotificationMessage(0, 0, "", listOf(), null, Notification.CATEGORY_STATUS, Notification.PRIORITY_LOW)
    }


}
