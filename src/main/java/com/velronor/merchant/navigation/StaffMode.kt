/*
 * Stores a staff mode flag as account user data under a key taken from string resources,
 * converting it with Serializer. Enabling writes true at once. Leaving through the password path
 * shows a dialog and writes false only when the typed text equals the stored password of the
 * logged-in account. Each public switch except the silent one reports to the tracker before
 * anything else happens.
 */
package com.velronor.merchant.navigation

import android.app.Activity
import android.app.AlertDialog
import android.content.res.Resources
import android.text.InputType
import android.widget.EditText
import android.widget.Toast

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
        // The key is read from resources on every call, and false is passed to
        // Serializer.toBoolean as the default for the stored value.
        return Serializer.toBoolean(persistance.getUserData(getKey()), false)
    }

    private fun getKey(): String = resources.getString(R.string.pref_staff_mode)

    fun enableStaffMode() {
        tracker.onChangeToStaffMode()
        set(Serializer.fromBoolean(true))
    }

    fun disableStaffModeViaPassword(activity: Activity) {
        tracker.onChangeToAdminMode()
        // The tracker records the switch to admin mode before the password is checked. It
        // therefore fires even when the password is wrong or the dialog is cancelled.
        verifyPassword(activity)
    }

    fun disableStaffModeSilently() {
        set(Serializer.fromBoolean(false))
    }

    private fun set(value: String) {
        persistance.setUserData(getKey(), value)
    }

    /**
     * Asks for the logged-in account's password; only the right one leaves staff mode.
     */
    fun verifyPassword(activity: Activity) {
        val input = EditText(activity).apply {
            inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
        }
        AlertDialog.Builder(activity)
                .setTitle(R.string.staff_admin_password_title)
                .setView(input)
                .setPositiveButton(R.string.general_general_ok) { _, _ ->
                    val account = persistance.getLoggedInAccount()
                    // With no logged-in account, the text is never compared and the wrong password
                    // toast appears.
                    if (account != null && input.text.toString() == persistance.getPassword(account)) {
                        disableStaffModeSilently()
                    } else {
                        Toast.makeText(activity, R.string.staff_admin_password_wrong, Toast.LENGTH_LONG).show()
                    }
                }
                .setNegativeButton(R.string.general_general_cancel, null)
                .show()
    }
}
