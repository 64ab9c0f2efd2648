/*
 * Shows an update prompt when the activity starts and picks the dialog from the AvailableUpdate
 * extra. If haveToUpdate is true, the dialog cannot be cancelled and offers only the update
 * action, which hands off to updateNowAndKillApp. Otherwise update goes to
 * updateNowAndContinueApp, while dismiss and cancel both fall back to onBackPressed. Subclasses
 * supply both update actions and start this activity with an intent from getIntent.
 */
package com.velronor.merchant.sync.groundcontrol

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.os.Process
import android.view.KeyEvent

import com.f2prateek.dart.InjectExtra
import com.velronor.merchant.domain.models.AvailableUpdate
import com.velronor.merchant.shared.inject.base.InjectedActivity
import com.velronor.merchant.shared.utils.ExternalApps
import com.velronor.redemption.R

import javax.inject.Inject

abstract class UpdateSuggestionActivityBase : InjectedActivity() {

    /**
     * Filled from the extra under "UPDATE", so getIntent must write the same key or injection
     * fails.
     */
    @InjectExtra("UPDATE")
    lateinit var update: AvailableUpdate

    @Inject
    lateinit var externalApps: ExternalApps

    companion object {
        @JvmStatic
        protected fun getIntent(context: Context, update: AvailableUpdate, activityClass: Class<*>): Intent {
            val intent = Intent(context, activityClass)
            // The cast picks the Parcelable putExtra overload, so the extra can be read back as an
            // AvailableUpdate.
            intent.putExtra("UPDATE", update as Parcelable)
            return intent
        }
    }

    override fun onCreate(savedInstanceState: android.os.Bundle?) {
        super.onCreate(savedInstanceState)
        // update is read after super.onCreate, and if it is still unset here the lateinit access
        // throws.
        if(update.haveToUpdate()){
            showForceMessage()
        }else{
            showNiceMessage()
        }
    }

    protected abstract fun updateNowAndContinueApp();

    protected abstract fun updateNowAndKillApp();

    protected open fun killApp() {
        // Sends the task to the back before killing the process, and is open so subclasses can
        // change how the app exits.
        moveTaskToBack(true)
        Process.killProcess(Process.myPid())
    }

    private fun showNiceMessage() {
        buildNiceMessage().show()
    }

    private fun buildNiceMessage(): AlertDialog.Builder {
        return alerts.createDialog(this)
            .setTitle(R.string.general_update_general_app_update_title)
            .setMessage(R.string.general_update_general_app_update_should_update_message)
            .setPositiveButton(R.string.general_update_general_app_update_action_update,
                DialogInterface.OnClickListener{ _, _ -> updateNowAndContinueApp() })
            .setNegativeButton(R.string.general_general_dismiss,
                DialogInterface.OnClickListener{ _, _ -> onBackPressed() })
            .setOnCancelListener { onBackPressed() }
    }

    private fun showForceMessage() {
        val dialog = buildForceMessage().show()
        killAppOnBackPressed(dialog)
    }

    // The forced update dialog can't be dismissed, so releasing back quits the app
    private fun killAppOnBackPressed(dialog: AlertDialog) {
        dialog.setOnKeyListener { dialog, keyCode, event ->
            if (event.action == KeyEvent.ACTION_UP && event.keyCode == KeyEvent.KEYCODE_BACK) {
                killApp()
            }
            false
        }
    }

    private fun buildForceMessage(): AlertDialog.Builder {
        return alerts.createDialog(this)
            .setTitle(R.string.general_update_general_app_update_title).setCancelable(false)
            .setMessage(R.string.general_update_general_app_update_must_update_message)
            .setPositiveButton(R.string.general_update_general_app_update_action_update,
                DialogInterface.OnClickListener{ _, _ -> updateNowAndKillApp() })
    }
}
