/*
 * Shows a confirmation dialog before a deal is unpaused, with its message taken from
 * UnpauseTextSource and the listeners for confirm and cancel supplied by an Actions
 * implementation.
 */
package com.velronor.merchant.unpause

import android.app.Activity
import android.content.Context
import android.content.DialogInterface

import com.velronor.merchant.shared.ui.Alerts
import com.velronor.redemption.R

class UnpauseAlert(private val alerts: Alerts, private val context: Context, private val actions: Actions, private val unpauseTextSource: UnpauseTextSource) {


    fun show() {
        // The cast throws ClassCastException when the context is not an Activity;
        // `setCancelable(false)` means back or an outside touch cannot dismiss it, so one of the
        // two buttons must be chosen.
        alerts.createDialog(context as Activity)
                .setTitle(R.string.unpause_confirmation_title)
                .setMessage(unpauseTextSource.messageText)
                .setPositiveButton(R.string.unpause_confirmation_confirm_button_title, actions.onConfirmAction())
                .setNegativeButton(R.string.general_general_cancel, actions.onCancelAction())
                .setCancelable(false)
                .show()
    }

    interface Actions {
        fun onConfirmAction(): DialogInterface.OnClickListener
        fun onCancelAction(): DialogInterface.OnClickListener
    }
}
