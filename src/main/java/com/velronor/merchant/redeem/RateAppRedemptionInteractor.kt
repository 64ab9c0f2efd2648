/*
 * Contract for routing to a rate-app screen from redemption steps, with two read-only boolean
 * checks.
 */
package com.velronor.merchant.redeem

import android.app.Activity

interface RateAppRedemptionInteractor {
    fun showRateApp(route: String)
    fun goToRedeemed()
    fun finishAndGoToDone(activity: Activity?)
    val shouldShowRateApp: Boolean
    val hasPermission: Boolean
}
