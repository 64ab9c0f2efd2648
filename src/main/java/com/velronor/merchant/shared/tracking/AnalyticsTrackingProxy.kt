/*
 * Sends each analytics event to the Firebase tracker and then the user tracker. User properties go
 * only to the Firebase tracker.
 */
package com.velronor.merchant.shared.tracking

import android.app.Activity
import javax.inject.Singleton

@Singleton
internal class AnalyticsTrackingProxy(
    private val firebase: FirebaseAnalyticsTracking,
    private val bloodhound: UserAnalyticsTracker
) : AnalyticsTracker {

    /**
     * The list is built on first use, and its order fixes the call order in log.
     */
    private val tracking by lazy {
        listOf<AnalyticsTracker>(firebase, bloodhound)
    }

    override fun log(activity: Activity, event: AnalyticsEvent, includeImplicitData: Boolean) {
        // If a tracker throws, the trackers after it never receive the event.
        tracking.forEach { tracker -> tracker.log(activity, event, includeImplicitData) }
    }

    override fun setProperty(name: String, value: String?) {
        firebase.setProperty(name, value)
    }
}
