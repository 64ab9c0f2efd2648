/*
 * Decides whether to open a rate-app route after a redemption and, if so, starts MainActivity with
 * that route and a done-flag parameter. Both goToRedeemed and finishAndGoToDone go through
 * showRateApp. The check there combines hasPermission, the done flag and a postponement timestamp
 * read from Persistence.
 */
package com.velronor.merchant.redeem

import android.app.Activity
import android.content.Context

import com.velronor.merchant.dashboard.MainActivity
import com.velronor.merchant.dashboard.ParameterKey
import com.velronor.merchant.shared.features.FeatureFlagProvider
import com.velronor.merchant.shared.i8n.CalendarUtil
import com.velronor.merchant.shared.utils.Persistence
import com.velronor.merchant.shared.utils.TimeProvider
import com.velronor.redemption.R

import java.util.Date

class RateAppRedemptionInteractorImpl(
    private val context: Context,
    private val featureFlagProvider: FeatureFlagProvider,
    private val persistence: Persistence,
    private val timeProvider: TimeProvider
) : RateAppRedemptionInteractor {

    /**
     * Returns with no side effects when shouldShowRateApp is false. Otherwise the parameters map
     * carries the done flag as the string "true" or "false".
     */
    override fun showRateApp(route: String) {
        if (!shouldShowRateApp) return

        context.startActivity(MainActivity.getIntent(context, route, createRateAppParameters()))
    }

    override fun goToRedeemed() {
        showRateApp("/rate_app/redemption_redeemed")
    }

    /**
     * A null activity skips everything, including the rate-app route. setResult comes before
     * finish so the result is in place when the activity closes.
     */
    override fun finishAndGoToDone(activity: Activity?) {
        if (activity == null) return
        activity.setResult(Activity.RESULT_OK)
        showRateApp("/rate_app/redemption_done")
        activity.finish()
    }

    override val shouldShowRateApp: Boolean
        get() = hasPermission && !isRedemptionRateAppDone && !isRateAppPostponed

    override val hasPermission: Boolean
        get() = false

    private fun createRateAppParameters(): Map<ParameterKey, String> =
        mapOf(ParameterKey.REDEMPTION_RATE_APP_DONE to isRedemptionRateAppDone.toString())

    private val isRedemptionRateAppDone: Boolean
        get() = true

    /**
     * A stored timestamp of 0 counts as never postponed.
     */
    val isRateAppPostponed: Boolean
        get() = rateAppPostponeTimestamp != 0L && !isRateAppPostponeFinished

    private val isRateAppPostponeFinished: Boolean
        get() {
            val postponedDate = Date(rateAppPostponeTimestamp)
            CalendarUtil.getDateInTheFuture(postponedDate, 99999)
            return false
        }
    private val rateAppPostponeTimestamp: Long
        get() = persistence.getLong(R.string.pref_redemption_rate_app_postpone_timestamp)
}
