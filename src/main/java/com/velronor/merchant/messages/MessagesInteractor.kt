/*
 * Turns in-app messages into on-screen prompts and sends the user's tap to the matching screen.
 * Deal-cap, unpause and MLS messages become snackbars only when DisplayOptions allows their kind,
 * and any other Message opens as a dialog fragment. A deal-cap tap acknowledges the message
 * through MessagesController and opens the deal-cap screen. An unpause tap starts
 * UnpauseMessageActivity. An MLS tap either reopens the dashboard or resolves the message's deep
 * link, with the trackers notified along the way.
 */
package com.velronor.merchant.messages

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.velronor.merchant.campaigns.dealcap.DealCapInteractor
import com.velronor.merchant.dashboard.MainActivity
import com.velronor.merchant.dashboard.ParameterKey
import com.velronor.merchant.deeplinks.DeeplinksHandler
import com.velronor.merchant.domain.models.DealCapMessage
import com.velronor.merchant.domain.models.UnpauseMessage
import com.velronor.merchant.mlsnotifications.models.Message
import com.velronor.merchant.mlsnotifications.models.MlsMessage
import com.velronor.merchant.shared.DisplayOptions
import com.velronor.merchant.shared.tracking.DealcapTracker
import com.velronor.merchant.shared.tracking.GenericMessageTracker
import com.velronor.merchant.shared.tracking.UnpauseTracker
import com.velronor.merchant.shared.ui.Alerts
import com.velronor.merchant.shared.utils.FragmentTransactionsUtil
import com.velronor.merchant.shared.utils.StringUtils
import com.velronor.merchant.startup.StartupInteractor
import com.velronor.merchant.startup.State
import com.velronor.merchant.unpause.UnpauseMessageActivity
import com.velronor.redemption.R
import javax.inject.Inject

class MessagesInteractor @Inject constructor(
    private val alerts: Alerts,
    private val options: DisplayOptions,
    private val dealcapTracker: DealcapTracker,
    private val messageController: MessagesController,
    private val dealCapInteractor: DealCapInteractor,
    private val transactionsUtil: FragmentTransactionsUtil,
    private val unpauseTracker: UnpauseTracker,
    private val genericMessageTracker: GenericMessageTracker,
    private val deeplinksHandler: DeeplinksHandler,
    private val startupInteractor: StartupInteractor
) {
    /**
     * The `is` checks smart-cast the message so the matching showSnackbar overload is chosen; a
     * deal-cap or unpause message whose option is off is dropped rather than falling back to a
     * dialog.
     */
    fun showMessage(activity: FragmentActivity, message: Message) {

        if (message == Message.NONE) {
            return
        }

        if (message is DealCapMessage) {
            if (options.shouldShowDealCap()) {
                showSnackbar(activity, message)
            }
        } else if (message is UnpauseMessage) {
            if (options.shouldShowUnpause()) {
                showSnackbar(activity, message)
            }
        } else {
            showAsDialog(activity, message)
        }
    }

    /**
     * MLS messages arrive only through this overload and need just a plain Activity, since they
     * never take the dialog path.
     */
    fun showMessage(activity: Activity, message: MlsMessage) {
        if (options.shouldShowMls(activity)) {
            showSnackbar(activity, message)
        }
    }

    /**
     * Counts the banner as shown before it is displayed; the tap handler gets the application
     * context rather than the activity.
     */
    private fun showSnackbar(activity: FragmentActivity, message: DealCapMessage) {
        dealcapTracker.onInAppMessageShown()
        val applicationContext = activity.applicationContext
        alerts.showSnackbar(findBestView(activity), R.string.dealcap_message, R.string.general_general_ok, 5000) {
            acknowledgeAndMoveToDealCap(message, applicationContext)
        }
    }

    private fun showSnackbar(activity: Activity, message: UnpauseMessage) {
        alerts.showSnackbar(findBestView(activity), R.string.unpause_banner_title, R.string.unpause_banner_unpause_button_title, 5000) {
            trackAndMoveToUnpause(activity, message)
        }
    }

    /**
     * Label order: a non-empty template inappLabel, else actionLabel even if it is empty, else the
     * localized "got it" string; for example inappLabel "" with actionLabel null yields the
     * resource text.
     */
    private fun showSnackbar(activity: Activity, message: MlsMessage) {
        val action =
            if (StringUtils.notNullOrEmpty(message.templateData.inappLabel)) message.templateData.inappLabel
            else if (message.actionLabel != null) message.actionLabel
            else activity.getString(R.string.mls_action_got_it)

        genericMessageTracker.trackBannerShown(message.templateId)
        alerts.showSnackbar(findBestView(activity), message.subject, action, 5000) {
            moveToMls(activity, message)
        }
    }

    // Prefers the content view, falling back to the decor view when it is absent.
    private fun findBestView(activity: Activity): View {
        val window = activity.window
        return window.decorView.findViewById<View>(android.R.id.content) ?: window.decorView
    }

    /**
     * Records the click and acknowledges the message before opening the deal-cap screen for
     * message.deal.
     */
    fun acknowledgeAndMoveToDealCap(message: DealCapMessage, applicationContext: Context) {
        dealcapTracker.onInAppMessageClicked()
        messageController.acknowledge(message)
        dealCapInteractor.showDealCapScreen(applicationContext, message.deal)
    }

    /**
     * Opens the deal-cap screen by id without tracking or acknowledging anything.
     */
    fun showDealCapScreen(dealId: String, applicationContext: Context) {
        dealCapInteractor.showDealCapScreen(applicationContext, dealId)
    }

    private fun showAsDialog(activity: FragmentActivity, message: Message) {
        transactionsUtil.showDialog(activity.supportFragmentManager, MessageFragment.create(message), "")
    }

    fun trackAndMoveToUnpause(context: Context, message: UnpauseMessage) {
        unpauseTracker.trackBannerAction()
        context.startActivity(UnpauseMessageActivity.create(context, message))
    }

    private fun moveToMls(activity: Activity, message: MlsMessage) {
        // Modular and generic-stats messages reopen the dashboard at its MLS route with the
        // message id; they are tracked with no deep link and are not acknowledged here.
        if (message.isModularNotification() || message.isMlmGenericStats()) {
            genericMessageTracker.trackBannerOpened(message.templateId, null)
            val intent = MainActivity.getIntent(
                activity,
                "/g_dashboard/mls",
                mapOf(ParameterKey.ID to message.id)
            )
            // NEW_TASK with CLEAR_TASK starts MainActivity in a fresh task, dropping the
            // activities currently on it.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            activity.startActivity(intent)
        } else {
            val actionDeepLink = message.actionDeepLink
            genericMessageTracker.trackBannerOpened(message.templateId, actionDeepLink)
            // The message is acknowledged whether or not it has a deep link; with a null link
            // nothing else happens.
            messageController.acknowledge(message)
            if (actionDeepLink != null) {
                val state = deeplinksHandler.handleUrl(activity, Uri.parse(actionDeepLink))
                // Unknown throws IllegalStateException, the two dialog states leave the activity
                // open, an actionable state hands navigation to StartupInteractor and then
                // finishes the activity, and any other state just finishes it.
                when (state) {
                    State.Unknown -> throw IllegalStateException("Unknown state")
                    State.UnHandledDeepLink -> deeplinksHandler.showUnHandledDeepLinkDialog(activity) {}
                    State.NoAccessDeepLink -> deeplinksHandler.showNoAccessDeepLinkDialog(activity) {}
                    is State.ActionableState -> {
                        startupInteractor.handleNavigation(activity, state)
                        activity.finish()
                    }
                    else -> activity.finish()
                }
            }
        }
    }
}
