package com.velronor.merchant.shared.tracking

import android.app.Activity
import android.content.Context
import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics
import javax.inject.Singleton

/**
 * Sends screens, category events, analytics events and user properties to Firebase Analytics.
 * A category event is logged under the category name, with action, label and value as parameters.
 */
@Singleton
class FirebaseAnalyticsTracking(context: Context) : Tracking, AnalyticsTracker {

    private val firebaseAnalytics = FirebaseAnalytics.getInstance(context)

    override fun trackScreen(activity: Activity, event: String?) {
        firebaseAnalytics.setCurrentScreen(activity, event, null)
    }

    override fun trackForegroundEvent(category: String?, action: String?, label: String?, value: Long) {
        logEvent(category, action, label, value)
    }

    override fun trackForegroundEvent(category: String?, action: String?, label: String?) {
        logEvent(category, action, label, null)
    }

    override fun trackForegroundEvent(category: String?, action: String?) {
        logEvent(category, action, null, null)
    }

    /**
     * The event's own values are always sent; its trigger and screen only with implicit data.
     */
    override fun log(activity: Activity, event: AnalyticsEvent, includeImplicitData: Boolean) {
        val params = Bundle()
        event.getValues().forEach { (key, value) -> params.putString(key, value) }
        if (includeImplicitData) {
            params.putString(TRIGGER, event.trigger)
            params.putString(SCREEN, event.screen)
        }
        firebaseAnalytics.logEvent(event.name, params)
    }

    override fun setProperty(name: String, value: String?) {
        firebaseAnalytics.setUserProperty(name, value)
    }

    private fun logEvent(category: String?, action: String?, label: String?, value: Long?) {
        val params = Bundle()
        params.putString(ACTION, action)
        label?.let { params.putString(LABEL, it) }
        value?.let { params.putLong(VALUE, it) }
        firebaseAnalytics.logEvent(category, params)
    }

    private companion object {
        const val ACTION = "action"
        const val LABEL = "label"
        const val VALUE = "value"
        const val TRIGGER = "trigger"
        const val SCREEN = "screen"
    }
}
