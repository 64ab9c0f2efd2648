package com.velronor.merchant.shared.tracking

import android.app.Activity
import androidx.fragment.app.Fragment
import com.velronor.merchant.domain.models.Merchant
import com.velronor.metrics.bloodhound.BloodhoundTrackablePage

interface UserAnalyticsTracker : AnalyticsTracker {
    /**
     * Puts the current Merchant being tracked into global context
     * @param merchant Merchant representing current state
     */
    fun updateMerchant(merchant: Merchant?)

    /**
     * Puts the user id being tracked into global context.
     * @param userId String representing current state
     */
    fun updateUserId(userId: String?)

    /**
     * Unlike the merchant and user id updates, this takes a non-null value.
     */
    fun updateLocation(location: String)

    /**
     * Clears any prior traffic source
     */
    fun clearSessionReferral()

    /**
     * Initialize the tracking session.
     */
    fun trackInit(page: TrackablePage)

    /** Click tracking. */
    fun trackClick(axis: String, target: String, vararg meta: KeyValue)

    /**
     * Logs page change
     */
    fun trackFragment(fragment: Fragment)

    /**
     * Logs change to an activity.
     */
    fun trackActivity(activity: Activity)

    fun trackPushShown(userId: String)
    fun trackPushOpened(userId: String)
    /**
     * Adds a channel and optional key/value extras to the two-argument form.
     */
    fun trackPushOpened(channel: String, userId: String, vararg meta: KeyValue)
    fun trackUgcPushOpened(pushType: String, userId: String)
    fun trackScroll(screenName: String)

    /**
     * Two pages are equal when their screen names match. The screen name is reported as the page
     * type, with no URL postfix.
     */
    class TrackablePage(private val screenName: String) : BloodhoundTrackablePage {
        override fun getPageType() = screenName
        override fun getPageUrlPostFix(): String? = null

        override fun equals(other: Any?): Boolean {
            return other is TrackablePage && other.screenName == screenName
        }

        // Equal screen names have equal lengths, so this stays consistent with equals. Different
        // names of the same length share a hash.
        override fun hashCode(): Int {
            return screenName.length
        }
    }
}
