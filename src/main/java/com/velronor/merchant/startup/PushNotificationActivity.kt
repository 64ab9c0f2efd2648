/*
 * Base activity for screens reached from push notifications, together with builders for the
 * intents those notifications carry. Every builder goes through createPushIntent, which targets
 * StartupActivity with the notification id and a type string. The specific builders then add
 * message extras, and the MLS builder may also set a deep-link URI and overwrite the type.
 * Pressing back routes to the declared parent activity, and the task stack is rebuilt when the
 * parent is not in this task or this activity is the task root.
 */
package com.velronor.merchant.startup

import android.app.TaskStackBuilder
import android.content.Context
import android.content.Intent
import android.net.Uri

import androidx.core.app.NavUtils

import com.velronor.merchant.mlsnotifications.models.MlsMessage
import com.velronor.merchant.shared.routes.flutterRoute
import com.velronor.merchant.shared.ui.DrawerAwareActivity
import com.velronor.merchant.shared.utils.IntentFactory

import java.net.URISyntaxException

abstract class PushNotificationActivity : DrawerAwareActivity() {

    override fun onBackPressed() {
        // Navigate up to the declared parent activity, otherwise use the default back behaviour
        val upActivityIntent = NavUtils.getParentActivityIntent(this)
        if (upActivityIntent != null) {
            handleNavigationToParentActivity(upActivityIntent)
        } else {
            super.onBackPressed()
        }
    }

    private fun handleNavigationToParentActivity(
            upIntent: Intent
    ) {
        // Set before branching so that both the rebuilt stack and navigateUpTo carry the
        // /g_dashboard route.
        upIntent.flutterRoute = "/g_dashboard"

        // If the parent is not part of this task, or this activity is the only one in it, a
        // synthetic back stack is built from the parent chain. Otherwise the app navigates up to
        // the existing parent.
        if (NavUtils.shouldUpRecreateTask(this, upIntent) || isTaskRoot) {
            TaskStackBuilder
                    .create(this@PushNotificationActivity)
                    .addNextIntentWithParentStack(upIntent)
                    .startActivities()
        } else {
            NavUtils.navigateUpTo(this, upIntent)
        }
    }

    companion object {

        fun getIntentForInboxPush(
                context: Context,
                notificationId: Int,
                messages: List<MlsMessage>
        ): Intent {
            // All messages go into one parcelable list under MESSAGES. The ArrayList copy is
            // needed because this extra API accepts an ArrayList, not a List.
            return createPushIntent(context, notificationId, PushNotification.INBOX_DETAIL).apply {
                putParcelableArrayListExtra(
                        "MESSAGES",
                        ArrayList(messages)
                )
            }
        }

        fun getIntentForMlsPush(
                context: Context,
                message: MlsMessage,
                notificationId: Int
        ): Intent {
            return createPushIntent(context, notificationId, PushNotification.MLS).apply {
                putExtra("MESSAGE", message)

                // Only non-modular messages become deep links. Their link becomes the intent data,
                // and PN_TYPE changes from "mls" to "mls_as_deeplink" because putExtra replaces
                // the existing value for that key.
                if (!message.isModularNotification()) {
                    try {
                        data = Uri.parse(message.action.link ?: "")
                        putExtra(
                                "PN_TYPE",
                                PushNotification.MLS_AS_DEEPLINK.type
                        )
                    } catch (e: URISyntaxException) {
                        e.printStackTrace()
                    }
                }
            }
        }

        fun getIntentForBookingPush(
                context: Context,
                messages: List<MlsMessage>,
                notificationId: Int
        ): Intent {
            return createPushIntent(context, notificationId, PushNotification.BOOKING).apply {
                putParcelableArrayListExtra(
                        "MESSAGES",
                        ArrayList(messages)
                )
                // Only the first message's link goes into the url extra. first() throws
                // NoSuchElementException on an empty list, so callers must pass at least one
                // message.
                putExtra("url", messages.first().action.link ?: "")
            }
        }

        /**
         * Shared base for every push intent: it sets the target and always adds NOTIFICATION_ID
         * and PN_TYPE, so the specific builders only add to it. For example, BOOKING produces
         * PN_TYPE "booking".
         */
        fun createPushIntent(
                context: Context,
                notificationId: Int,
                pnType: PushNotification
        ): Intent {
            return IntentFactory
                    .getInstance()
                    .create(context, StartupActivity::class.java)
                    .apply {
                        putExtra("NOTIFICATION_ID", notificationId)
                        putExtra("PN_TYPE", pnType.type)
                    }
        }
    }
}
