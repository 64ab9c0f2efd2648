/*
 * Fans out each Tracking call to a list of Tracking implementations. Callers hold one Tracking,
 * and each event is forwarded to every entry in the list, in order and with unchanged arguments.
 */
package com.velronor.merchant.shared.tracking

import android.app.Activity
import javax.inject.Singleton

@Singleton
class TrackingProxy(private val firebase: FirebaseAnalyticsTracking) : Tracking {

    /**
     * Built on first access; it holds only the injected Firebase tracker.
     */
    val tracking: List<Tracking> by lazy { listOf<Tracking>(firebase) }

    override fun trackScreen(activity: Activity, event: String?) {
        tracking.forEach { it.trackScreen(activity, event) }
    }

    override fun trackForegroundEvent(category: String?, action: String?, label: String?, value: Long) {
        tracking.forEach { it.trackForegroundEvent(category, action, label, value) }
    }

    override fun trackForegroundEvent(category: String?, action: String?, label: String?) {
        tracking.forEach { it.trackForegroundEvent(category, action, label) }
    }

    override fun trackForegroundEvent(category: String?, action: String?) {
        tracking.forEach { it.trackForegroundEvent(category, action) }
    }
}
