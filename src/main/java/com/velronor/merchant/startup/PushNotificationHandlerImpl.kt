/*
 * Turns the push-notification extras on a launch Intent into the startup State the app should open
 * next. handleNotification reads PN_TYPE, maps it to a PushNotification case, acknowledges any
 * attached MLS messages through NotificationsListManager, and asks the matching ActionableState
 * factory for a new State. For MLS, inbox and deal-cap pushes, a missing extra or a null factory
 * result keeps the incoming state. An UNKNOWN type also returns the caller's state untouched.
 */
package com.velronor.merchant.startup

import android.content.Context
import android.content.Intent

import com.velronor.merchant.dashboard.MainActivity
import com.velronor.merchant.feedback.FeedbackType
import com.velronor.merchant.mlsnotifications.NotificationsListManager
import com.velronor.merchant.mlsnotifications.models.MlsMessage
import com.velronor.merchant.startup.State.ActionableState
import com.velronor.merchant.startup.State.ActionableState.CustomerFeedback

class PushNotificationHandlerImpl(private val context: Context,
                                  private val notificationListManager: NotificationsListManager) : PushNotificationHandler {

    override fun handleNotification(currentState: State, intent: Intent): State {

        // Starts as the caller's state, so every branch that cannot build a new one falls through
        // to returning it.
        var updatedState: State = currentState

        // A missing extra is passed on as an empty string rather than null, so the lookup always
        // gets a non-null key.
        val pnType: String = intent.getStringExtra("PN_TYPE") ?: ""
        val pushNotification = PushNotification.value(pnType)
        when (pushNotification) {
            PushNotification.MLS -> {
                val message: MlsMessage? = intent.getParcelableExtra("MESSAGE")
                if (message != null) {
                    notificationListManager.acknowledgeMessage(message)
                    // The message is acknowledged before the state is built, so it stays
                    // acknowledged even when create returns null and the state is left as it was.
                    val mlsState = ActionableState.MLS.create(context, message.id)
                    if (mlsState != null) {
                        updatedState = mlsState
                    }
                }
            }
            // Only acknowledges and leaves the state unchanged; StartupActivity runs its deep-link
            // step after this handler on the same intent.
            PushNotification.MLS_AS_DEEPLINK -> {
                val message: MlsMessage? = intent.getParcelableExtra("MESSAGE")
                if (message != null) {
                    notificationListManager.acknowledgeMessage(message)
                }
            }
            PushNotification.INBOX_DETAIL -> {
                val mlsMessages: ArrayList<MlsMessage>? = intent.getParcelableArrayListExtra(
                        "MESSAGES")
                if (mlsMessages != null) {
                    notificationListManager.acknowledgeMessages(mlsMessages)
                    // The list is expected to be non-empty, since first() supplies the case number
                    // that picks the inbox detail.
                    val inboxDetailsState: State? = ActionableState.InboxDetails.create(context,
                            mlsMessages.first().templateData.caseNumber)
                    updatedState = inboxDetailsState ?: updatedState
                }
            }
            PushNotification.DEAL_CAP -> {
                val dealId: String? = intent.getStringExtra("DEAL_ID")
                if (dealId != null) {
                    val dealCapState: State? = ActionableState.DealCap.create(context, dealId)
                    updatedState = dealCapState ?: updatedState
                }
            }
            PushNotification.PAYMENT -> {
                // Payment pushes always open the Flutter host on the /payments route, whatever
                // extras are present.
                updatedState = ActionableState.Flutter(MainActivity.getIntent(context, "/payments"))
            }
            PushNotification.BOOKING -> {
                val mlsMessages: ArrayList<MlsMessage>? = intent.getParcelableArrayListExtra(
                        "MESSAGES")
                if (mlsMessages != null) {
                    notificationListManager.acknowledgeMessages(mlsMessages)
                }
                // The booking state is built from the whole intent even when no MESSAGES extra was
                // attached.
                updatedState = ActionableState.Booking.create(context, intent)
            }
            // TAB_INDEX defaults to the ordinal of FeedbackType.ALL, so a missing extra selects
            // that tab.
            PushNotification.FEEDBACK -> updatedState = CustomerFeedback.create(
                    context, intent.getIntExtra("TAB_INDEX", FeedbackType.ALL.ordinal))
            PushNotification.UNKNOWN -> Unit /* No change in State */
        }
        return updatedState
    }
}
