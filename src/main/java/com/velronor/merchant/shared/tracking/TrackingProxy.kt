package com.velronor.merchant.shared.tracking

import android.app.Activity
import javax.inject.Singleton

/**
 * One shared instance for the whole app. Every Tracking call fans out to each backend in the list,
 * in list order.
 */
@Singleton
class TrackingProxy(private val firebase: FirebaseAnalyticsTracking) : Tracking {

    /**
     * Built on first access and fixed afterwards. It holds only the Firebase tracker.
     */
    val tracking: List<Tracking> by lazy { listOf<Tracking>(firebase) }

    override fun trackScreen(activity: Activity, event: String?) {
        tracking.forEach { it.trackScreen(activity, event) }
    }

    override fun trackForegroundEvent(event: String?, category: String?, action: String?, value: Long) {
        tracking.forEach { it.trackForegroundEvent(event, category, action, value) }
    }

    override fun trackForegroundEvent(event: String?, category: String?, action: String?) {
        tracking.forEach { it.trackForegroundEvent(event, category, action) }
    }

    override fun trackForegroundEvent(event: String?, category: String?) {
        tracking.forEach { it.trackForegroundEvent(event, category) }
    }
}
