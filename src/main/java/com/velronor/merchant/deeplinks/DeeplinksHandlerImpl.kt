/*
 * Decides which startup State a deeplink leads to. Both public handleUrl overloads lead into one
 * private method. It sends logged-out users to the Login state. For logged-in users it either
 * returns an error state (the link is unsupported or malformed, or the merchant has no access) or
 * maps the feature found from the link's path to a screen state. The dialog methods only show
 * alerts and never change state. Every collaborator is a lateinit field, so it must be injected
 * before any call.
 */
package com.velronor.merchant.deeplinks

import android.app.Activity
import android.net.Uri

import com.velronor.merchant.auth.Login
import com.velronor.merchant.settings.CountryConfiguration
import com.velronor.merchant.settings.MerchantConfiguration
import com.velronor.merchant.shared.DisplayOptions
import com.velronor.merchant.shared.FeaturesManager
import com.velronor.merchant.shared.FeaturesManager.Feature
import com.velronor.merchant.shared.FeaturesManager.Feature.*
import com.velronor.merchant.shared.UiFlavors
import com.velronor.merchant.shared.tracking.DeeplinkTracker
import com.velronor.merchant.shared.ui.Alerts
import com.velronor.merchant.startup.State
import com.velronor.merchant.startup.State.Finish
import com.velronor.merchant.startup.State.NoAccessDeepLink
import com.velronor.merchant.startup.State.UnHandledDeepLink
import com.velronor.merchant.startup.State.ActionableState.BusinessProfile
import com.velronor.merchant.startup.State.ActionableState.CovidSetting
import com.velronor.merchant.startup.State.ActionableState.CustomerFeedback
import com.velronor.merchant.startup.State.ActionableState.DealDetail
import com.velronor.merchant.startup.State.ActionableState.DealList
import com.velronor.merchant.startup.State.ActionableState.EmbeddedScreen
import com.velronor.merchant.startup.State.ActionableState.ImpactReport
import com.velronor.merchant.startup.State.ActionableState.Inbox
import com.velronor.merchant.startup.State.ActionableState.InboxDetails
import com.velronor.merchant.startup.State.ActionableState.PaymentSummary
import com.velronor.merchant.startup.State.ActionableState.PlaceDetails
import com.velronor.redemption.R

import de.greenrobot.event.EventBus

class DeeplinksHandlerImpl : DeeplinksHandler {
    lateinit var eventBus: EventBus

    /**
     * Read on every handleUrl call, and it alone decides between the login state and the deeplink
     * checks.
     */
    lateinit var login: Login

    lateinit var displayOptions: DisplayOptions

    lateinit var uiFlavors: UiFlavors

    lateinit var deeplinkPersister: DeeplinkPersister

    lateinit var alerts: Alerts

    lateinit var deeplinkTracker: DeeplinkTracker

    lateinit var countryConfiguration: CountryConfiguration

    lateinit var merchantConfiguration: MerchantConfiguration

    /**
     * With no current state given, Finish is what comes back when the link's feature has no route.
     */
    override fun handleUrl(activity: Activity, deeplink: Uri): State {
        return handleUrl(activity, Finish, deeplink)
    }

    override fun handleUrl(currentState: State, activity: Activity, deeplink: Uri): State {
        // Reorders the arguments for the private overload; currentState is returned unchanged for
        // features that routeDeepLink does not map.
        return handleUrl(activity, currentState, deeplink)
    }

    private fun handleUrl(activity: Activity, state: State, uri: Uri): State {
        return if (login.isLoggedIn) {
            handleUrlForLoggedInUser(activity, state, uri)
        } else {
            // Nothing is persisted on this path, so the pending deeplink entry stays stored and
            // the handled flag is not set.
            State.ActionableState.Login.create(activity, activity.intent)
        }
    }

    private fun handleUrlForLoggedInUser(activity: Activity, state: State, uri: Uri): State {
        // Alerts come first: if the link is unsupported or access is denied, routing is skipped
        // entirely.
        return if (shouldShowAlerts(uri)) {
            // The link is cleared and flagged as handled even though no screen opens.
            deeplinkPersister.onDeeplinkHandled()
            showAlerts(state, shouldShowUnhandled(uri), shouldShowNoAccess(uri))
        } else {
            routeDeepLink(activity, state, uri)
        }
    }

    private fun shouldShowAlerts(uri: Uri): Boolean {
        // shouldShowNoAccess ignores the uri, so for redemption-only or staff-mode merchants every
        // link ends in an alert state.
        return shouldShowUnhandled(uri) || shouldShowNoAccess(uri)
    }

    /**
     * True when the country configuration does not support the feature matched by the path, or
     * when the segment count check fails.
     */
    private fun shouldShowUnhandled(uri: Uri) =
            !FeaturesManager.hasSupport(
                    countryConfiguration, featureByPath(uri)) || !doesMatchSize(
                    uri
            )

    // When the feature requires it, the link must have as many path segments as the feature path
    private fun doesMatchSize(uri: Uri): Boolean {
        val feature = featureByPath(uri)
        // For a featurePath such as "/deals/detail", the first slash is dropped and the split
        // gives 2 parts, so with forcePathSegmentsCheck set, a link path /deals/detail/abc (3
        // segments) fails the check.
        return !feature.forcePathSegmentsCheck || feature.featurePath.replaceFirst(
                "/",
                ""
        ).split("/").size == uri.pathSegments.size
    }

    private fun shouldShowNoAccess(uri: Uri): Boolean {
        // Either flag on its own denies access, whatever the link is.
        val isRedemptionOnly = merchantConfiguration.merchant.features.isRedemptionOnly
        val isStaffMode = displayOptions.isStaffMode
        return isRedemptionOnly || isStaffMode
    }

    /**
     * Unhandled wins when both apply. If neither is set, the incoming state is returned unchanged,
     * although the caller only gets here when at least one holds.
     */
    private fun showAlerts(state: State, showUnhandled: Boolean, showNoAccess: Boolean): State {
        var result = state
        if (showUnhandled) {
            result = UnHandledDeepLink
        } else if (showNoAccess) {
            result = NoAccessDeepLink
        }
        return result
    }

    private fun routeDeepLink(
            activity: Activity,
            state: State,
            uri: Uri
    ): State {

        // Marked as handled before the feature is matched, so a feature with no route also counts
        // as handled.
        deeplinkPersister.onDeeplinkHandled()
        val feature = featureByPath(uri)
        var result = state
        // Features not listed fall to else, and result keeps the caller's state.
        when (feature) {
            DEAL_LIST -> result = showCampaigns(activity)
            // This cast, and the !! in the inbox and place detail branches, throws if the link has
            // no path segments.
            DEAL_DETAIL -> result = showCampaignDetails(activity, uri.lastPathSegment as String)
            UGC -> result = showCustomerFeedback(activity)
            PAYMENT_LIST -> result = showPayments(activity)
            IMPACT_REPORT -> result = showImpactReport(activity, getImpactDealIdFromPath(uri))
            INBOX_LIST -> result = showInbox(activity)
            INBOX_DETAIL -> result = showInbox(activity, uri.lastPathSegment!!)
            PLACE_LIST -> result = showPlace(activity)
            PLACE_DETAIL -> result = showPlaceDetails(activity, uri.lastPathSegment!!)
            COVID_SETTING -> result = showCovidSafetySetting(activity)
            CLO -> result = showCloScreen(activity, uri)
            else -> {}
        }
        return result
    }

    private fun getImpactDealIdFromPath(uri: Uri): String {
        // With more than two segments, the id is the second-to-last segment, otherwise the last.
        // Example: segments [impact, 42, report] give 42, and [impact, 42] also give 42.
        return if (uri.pathSegments.size > 2) uri.pathSegments[uri.pathSegments.size - 2] else uri.lastPathSegment as String
    }

    /**
     * Casting uri.path to String throws for a uri without a path; every check and route repeats
     * this lookup.
     */
    private fun featureByPath(uri: Uri) = Feature.getByPath(uri.path as String)

    private fun showCampaigns(activity: Activity) = DealList.create(activity)

    private fun showCampaignDetails(activity: Activity, segment: String) =
            DealDetail.create(activity, segment)

    private fun showCustomerFeedback(activity: Activity) =
            CustomerFeedback.create(activity)

    private fun showPayments(activity: Activity) = PaymentSummary.create(activity)

    private fun showImpactReport(activity: Activity, dealId: String) =
            ImpactReport.create(activity, dealId)

    private fun showInbox(activity: Activity) = Inbox.create(activity)

    private fun showInbox(activity: Activity, segment: String) =
            InboxDetails.create(activity, segment)

    private fun showPlace(activity: Activity) = BusinessProfile.create(activity)

    private fun showCovidSafetySetting(activity: Activity) = CovidSetting.create(activity)

    private fun showPlaceDetails(activity: Activity, segment: String) =
            PlaceDetails.create(activity, segment)

    private fun showCloScreen(activity: Activity, uri: Uri) =
            EmbeddedScreen.create(activity, uri.toString(), "Groupon+")


    /**
     * okClicked is wired only to the positive button's click listener.
     */
    override fun showUnHandledDeepLinkDialog(activity: Activity, okClicked: () -> Unit) {
        alerts.createDialog(activity).setTitle(R.string.deeplink_cant_handle_path_title)
                .setMessage(R.string.deeplink_cant_handle_path_message)
                .setPositiveButton(R.string.general_general_ok) { dialog, _ ->
                    okClicked()
                }.show()
    }

    /**
     * Same dialog layout as the unhandled one, with the no-access title and message.
     */
    override fun showNoAccessDeepLinkDialog(activity: Activity, okClicked: () -> Unit) {
        alerts.createDialog(activity).setTitle(R.string.deeplink_no_access_title)
                .setMessage(R.string.deeplink_cant_access_screen_message)
                .setPositiveButton(R.string.general_general_ok) { dialog, _ ->
                    okClicked()
                }.show()
    }
}
