package com.velronor.merchant.shared.tracking

import android.app.Activity

/**
 * Screen and category event tracking: a category with its action, optionally a label and a value.
 */
interface Tracking {

    fun trackScreen(activity: Activity, event: String?)

    fun trackForegroundEvent(category: String?, action: String?, label: String?, value: Long)

    fun trackForegroundEvent(category: String?, action: String?, label: String?)

    fun trackForegroundEvent(category: String?, action: String?)

    companion object {
        /**
         * Tracks nothing, for trackers that are used without injection.
         */
        val NONE: Tracking = object : Tracking {
            override fun trackScreen(activity: Activity, event: String?) {}

            override fun trackForegroundEvent(category: String?, action: String?, label: String?, value: Long) {}

            override fun trackForegroundEvent(category: String?, action: String?, label: String?) {}

            override fun trackForegroundEvent(category: String?, action: String?) {}
        }
    }
}
