/*
 * Builds NotificationMessage values from MlsMessage data for three cases: a single message, a
 * booking group and an inbox group. Each builder first records the template id of its first or
 * only message with the tracker, then fills in icon, title, text lines and a tap intent from the
 * interactor. A single message becomes a normal-priority alarm message, while each group becomes
 * one high-priority INBOX message that shows one line per message.
 */
package com.velronor.merchant.sync.push

import android.content.Context

import com.velronor.merchant.mlsnotifications.models.MlsMessage
import com.velronor.merchant.shared.tracking.PushNotificationTracker
import com.velronor.merchant.startup.PushNotificationInteractor
import com.velronor.redemption.R

open class NotificationMessageBuilder(
        private val context: Context,
        private val tracker: PushNotificationTracker,
        private val pushNotificationInteractor: PushNotificationInteractor) {

    /**
     * The id is the hash of the message id. A null subject becomes an empty text line.
     */
    open fun createMlsNotification(message: MlsMessage): NotificationMessage {
        tracker.trackGenericMessage(message.templateId)
        return NotificationMessage.createNormalPriorityAlarmMessage(
            message.id.hashCode(),
            R.drawable.notification_kitkat,
            context.getString(R.string.appstore_appname),
            listOf(message.subject ?: ""),
            pushNotificationInteractor.getMlsPushIntent(message)
        )
    }

    /**
     * Only the first message supplies the id, the group id and the tracked template, and the group
     * id is the booking id as text. An empty list makes first() throw NoSuchElementException.
     */
    open fun createBookingNotification(messages: List<MlsMessage>): NotificationMessage {
        tracker.trackGenericMessage(messages.first().templateId)
        return NotificationMessage.createHighPriorityMessage(
            id = messages.first().templateData.booking_id,
            icon = R.drawable.notification_kitkat,
            title = context.getString(R.string.appstore_appname),
            messages = messages.map { it.subject ?: "" },
            intent = pushNotificationInteractor.getBookingPushIntent(messages),
            groupId = messages.first().templateData.booking_id.toString(),
            type = NotificationMessage.NotificationType.INBOX)
    }

    /**
     * The title comes from the first message's subject, and each line is that message's text, not
     * its subject as in the booking case. Id and group both come from the first message's case
     * number.
     */
    open fun createInboxNotification(messages: List<MlsMessage>): NotificationMessage {
        tracker.trackGenericMessage(messages.first().templateId)
        return NotificationMessage.createHighPriorityMessage(
            id = messages.first().templateData.caseNumber.toInt(),
            icon = R.drawable.notification_kitkat,
            title = messages.first().subject ?: "",
            messages = messages.map { it.messageText ?: "" },
            intent = pushNotificationInteractor.getInboxPushIntent(messages),
            groupId = messages.first().templateData.caseNumber,
            type = NotificationMessage.NotificationType.INBOX)
    }
}
