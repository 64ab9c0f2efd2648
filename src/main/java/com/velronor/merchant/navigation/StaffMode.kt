package com.velronor.merchant.navigation

import android.app.Activity
import android.content.res.Resources

import com.velronor.merchant.auth.AndroidAccounts
import com.velronor.merchant.shared.tracking.AdminModeTracker
import com.velronor.merchant.shared.utils.Serializer
import com.velronor.redemption.R

class StaffMode(
    private val persistance: AndroidAccounts,
    private val resources: Resources,
    private val tracker: AdminModeTracker
) {

    fun isStaffMode(): Boolean {
        // Falls back to false when nothing usable is stored, so staff mode starts off.
        return Serializer.toBoolean(persistance.getUserData(getKey()), false)
    }

    /**
     * Reads and writes both use this resource-defined key.
     */
    private fun getKey(): String = resources.getString(R.string.pref_staff_mode)

    fun enableStaffMode() {
        tracker.onChangeToStaffMode()
        set(Serializer.fromBoolean(true))
    }

    fun disableStaffModeViaPassword(activity: Activity) {
        tracker.onChangeToAdminMode()
        verifyPassword(activity)
    }

    /**
     * Writes false directly, with no tracking event or password step.
     */
    fun disableStaffModeSilently() {
        set(Serializer.fromBoolean(false))
    }

    private fun set(value: String) {
        persistance.setUserData(getKey(), value)
    }

    fun verifyPassword(activity: Activity) {
        // Password verification is not implemented.
    }
}
