/*
 * Builds the Intents used to show push notifications by delegating to PushNotificationActivity
 * factory methods with the context, the messages and a numeric id.
 */
package com.velronor.merchant.startup

import android.content.Context
import android.content.Intent

import com.velronor.merchant.mlsnotifications.models.MlsMessage
import com.velronor.redemption.R

open class PushNotificationInteractor constructor(private val context: Context) {

    fun getInboxPushIntent(messages: List<MlsMessage>): Intent = PushNotificationActivity.getIntentForInboxPush(
            context, R.id.notification_id_inbox, messages)

    /**
     * Passes the message id's hash where the inbox variant passes a fixed resource id, so each MLS
     * message gets its own value.
     */
    fun getMlsPushIntent(message: MlsMessage): Intent = PushNotificationActivity.getIntentForMlsPush(
            context, message, message.id.hashCode())

    /**
     * Uses the first message's id hash, so the list must not be empty.
     */
    fun getBookingPushIntent(messages: List<MlsMessage>): Intent = PushNotificationActivity.getIntentForBookingPush(
            context, messages, messages.first().id.hashCode())
}
