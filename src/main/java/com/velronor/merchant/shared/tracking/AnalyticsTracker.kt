package com.velronor.merchant.shared.tracking

import android.app.Activity

/**
 * Analitics tracker.
 */
interface AnalyticsTracker {
    /**
     * Logs event data to the underlying logging service.
     *
     * @param event Event data.
     * @param includeImplicitData Whether additional event data will be included in the event.
     */
    fun log(activity: Activity, event: AnalyticsEvent, includeImplicitData: Boolean = true)

    /**
     * Sets a user property.
     */
    fun setProperty(name: String, value: String?)
}
