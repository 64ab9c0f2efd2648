/*
 * Keeps the latest MLS message list and decides how to present it. Native notifications are used
 * when the first active message is an inbox or booking message, or when the app is in the
 * background. Otherwise the message is shown in-app on the foreground activity, if DisplayOptions
 * allow it. Each showMessages call first dismisses notifications for messages that are missing
 * from the new list, then replaces the stored list and presents it.
 */
package com.velronor.merchant.mlsnotifications

import com.velronor.merchant.messages.MessagesController
import com.velronor.merchant.messages.MessagesInteractor
import com.velronor.merchant.mlsnotifications.models.MlsMessage
import com.velronor.merchant.shared.DisplayOptions
import com.velronor.merchant.shared.utils.Foreground
import com.velronor.merchant.sync.push.MessageController
import com.velronor.merchant.sync.push.NotificationMessageBuilder
import javax.inject.Singleton

@Singleton
class NotificationsListManager constructor(
        private val messagesController: MessagesController,
        private val messagesInteractor: MessagesInteractor,
        private val messageController: MessageController,
        private val builder: NotificationMessageBuilder,
        private val displayOptions: DisplayOptions
) {
    /**
     * Replaced wholesale by showMessages and shrunk by removeAndShowNextMessage. Only entries
     * whose isActive is true are ever presented.
     */
    private val currentMessages: MutableList<MlsMessage> = mutableListOf()
    fun getApplicationState(): Foreground = Foreground.get()

    /**
     * Decided by the first active message alone; later active messages of other kinds do not
     * change the choice.
     */
    val showNative: Boolean
        get() = getFirstActiveMessage().isInboxNotification() || getFirstActiveMessage().isBookingNotification()

    fun showNotifications() {
        if (showNative || getApplicationState().isBackground) {
            showNativeNotifications()
        } else {
            if (displayOptions.shouldShowMls(getApplicationState().activity)) {
                showInappNotification()
            }
        }
    }

    /**
     * Returns MlsMessage.NONE rather than null when nothing is active, so callers compare against
     * NONE.
     */
    private fun getFirstActiveMessage(): MlsMessage {
        return currentMessages.firstOrNull { it.isActive() } ?: MlsMessage.NONE
    }

    private fun showInappNotification() {
        val firstActiveMessage: MlsMessage = getFirstActiveMessage()
        if (firstActiveMessage != MlsMessage.NONE) {
            val activity = getApplicationState().activity
            if (activity != null) {
                messagesInteractor.showMessage(activity, firstActiveMessage)
            }
        }
    }

    private fun showNativeNotifications() {
        when {
            getFirstActiveMessage().isInboxNotification() -> {
                // One notification per case. For example, active inbox messages with case numbers
                // 7, 3, 7 sort to 3, 7, 7 and group into two notifications, case 3 first.
                currentMessages
                        .filter { it.isActive() && it.isInboxNotification() }
                        .sortedBy { it.templateData.caseNumber }
                        .groupBy { it.templateData.caseNumber }
                        .values
                        .forEach { messageController.show(builder.createInboxNotification(it)) }
            }
            getFirstActiveMessage().isBookingNotification() -> {
                // Only messages sharing the first active message's booking_id pass, so at most one
                // booking notification is posted per call.
                currentMessages
                        .filter {
                            it.isActive()
                                    && it.isBookingNotification()
                                    && it.templateData.booking_id == getFirstActiveMessage().templateData.booking_id
                        }
                        .groupBy { it.templateData.booking_id }
                        .values
                        .forEach { messageController.show(builder.createBookingNotification(it)) }
            }
            else -> {
                // Other kinds post one notification for the first active message; nothing is
                // posted when none is active.
                currentMessages
                        .firstOrNull { it.isActive() }
                        ?.also { messageController.show(builder.createMlsNotification(it)) }
            }
        }
    }

    fun showMessages(mlsMessages: List<MlsMessage>) {
        // Must run before clear, since it compares the old list with the incoming one. For
        // example, old [A, B] and new [B, C] dismisses only A's notification.
        removeAcknowledgedMessages(mlsMessages)
        currentMessages.clear()
        currentMessages.addAll(mlsMessages)
        showNotifications()
    }

    private fun removeAcknowledgedMessages(list: List<MlsMessage>) {
        currentMessages
                .filterNot { it in list }
                .forEach { dismissNotifications(it) }
    }

    /**
     * Acknowledgement goes through MessagesController before the local list changes. The next
     * active message is then shown in-app only if an activity exists.
     */
    fun removeAndAcknowledge(message: MlsMessage) {
        acknowledgeMessage(message)
        removeAndShowNextMessage(message)
    }

    fun acknowledgeMessage(message: MlsMessage) {
        messagesController.acknowledge(message)
    }

    fun acknowledgeMessages(messages: List<MlsMessage>) {
        messagesController.acknowledge(messages)
    }

    private fun removeAndShowNextMessage(message: MlsMessage) {
        currentMessages.remove(message)
        showNextMessage()
    }

    private fun showNextMessage() {
        val firstActiveMessage = getFirstActiveMessage()
        if (firstActiveMessage != MlsMessage.NONE) {
            val activity = getApplicationState().activity
            if (activity != null) {
                messagesInteractor.showMessage(activity, firstActiveMessage)
            }
        }
    }

    private fun dismissNotifications(message: MlsMessage) {
        // Dismisses by the id NotificationMessageBuilder posted it under.
        messageController.acknowledge(when {
            message.isInboxNotification() -> message.templateData.caseNumber.toInt()
            message.isBookingNotification() -> message.templateData.booking_id
            else -> message.id.hashCode()
        })
    }
}
