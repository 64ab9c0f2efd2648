/*
 * Records taps in the unpause flow through UserAnalyticsTracker.trackClick. The axis names a
 * widget and the target names the control that was tapped. The banner uses its own name for both
 * values.
 */
package com.velronor.merchant.shared.tracking

/**
 * tracker and the "UNPAUSE" group go to BaseTracker, but every method below reports only through
 * userAnalyticsTracker.
 */
class UnpauseTracker(
        tracker: Tracking,
        private val userAnalyticsTracker: UserAnalyticsTracker
) : BaseTracker(EVENT_GROUP_NAME, tracker) {

    companion object {
        private val EVENT_GROUP_NAME = "UNPAUSE"

        private val BANNER = "unpause_banner"
        private val NOTNOW = "unpause_not_now"
        /**
         * This target is reused by two widgets, so only the axis tells an initial unpause tap from
         * a confirmed one.
         */
        private val UNPAUSE = "unpause_unpause"
        private val CANCEL = "unpause_cancel"
        private val NOT_READY = "unpause_not_ready"
        private val NOT_WANT = "unpause_not_want"

        private val WIDGET_ACTIONS = "unpause_actions"
        private val WIDGET_CONFIRMATION = "unpause_confirmation"
        private val WIDGET_NOT_NOW = "unpause_declination"
    }

    fun trackBannerAction() {
        userAnalyticsTracker.trackClick(BANNER, BANNER)
    }

    fun trackNotNow() {
        userAnalyticsTracker.trackClick(WIDGET_ACTIONS, NOTNOW)
    }

    fun trackUnpauseTrigger() {
        userAnalyticsTracker.trackClick(WIDGET_ACTIONS, UNPAUSE)
    }

    fun trackCancelConfirmation() {
        userAnalyticsTracker.trackClick(WIDGET_CONFIRMATION, CANCEL)
    }

    fun trackUnpauseConfirmed() {
        userAnalyticsTracker.trackClick(WIDGET_CONFIRMATION, UNPAUSE)
    }

    fun trackNotReady() {
        userAnalyticsTracker.trackClick(WIDGET_NOT_NOW, NOT_READY)
    }

    fun trackDontWant() {
        userAnalyticsTracker.trackClick(WIDGET_NOT_NOW, NOT_WANT)
    }
}
