/*
 * Hosts the unpause screen. `create` builds the Intent that carries an UnpauseMessage under
 * "MESSAGE". `onCreate` sets the layout, runs injection and, on first creation only, places an
 * UnpauseFragment for that message in `R.id.content`. `onStart` reports the page to the screen
 * tracker, and back presses go to the content fragment when it implements CanHandleBackPress.
 */
package com.velronor.merchant.unpause

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

import com.velronor.merchant.domain.models.UnpauseMessage
import com.velronor.merchant.shared.inject.Dependencies
import com.velronor.merchant.shared.tracking.AutoScreenTracker
import com.velronor.merchant.shared.utils.FragmentTransactionsUtil
import com.velronor.merchant.shared.utils.IntentFactory
import com.velronor.merchant.shared.view.CanHandleBackPress
import com.velronor.redemption.R

import de.jodamob.android.autolayout.InjectLayout

@InjectLayout(value = R.layout.unpause_message_activity)
class UnpauseMessageActivity : AppCompatActivity() {

    lateinit var fragmentTransactionsUtil: FragmentTransactionsUtil
    lateinit var screenTracker: AutoScreenTracker

    lateinit var message: UnpauseMessage

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.unpause_message_activity)
        // Must come before the lines below, which read the lateinit `fragmentTransactionsUtil` and
        // `message`.
        Dependencies.inject(this)

        // After a recreation the fragment manager restores the fragment itself, so replacing it
        // again would reset it.
        if (savedInstanceState == null) {
            fragmentTransactionsUtil.replace(supportFragmentManager,
                    R.id.content,
                    UnpauseFragment.create(message))
        }
    }

    override fun onStart() {
        super.onStart()
        // In `onStart`, the page is tracked each time the screen becomes visible, including
        // returns from the background.
        screenTracker.trackPage(this)
    }

    override fun onBackPressed() {
        val contentFragment = supportFragmentManager.findFragmentById(R.id.content)

        // A fragment that handles back consumes the press fully; the activity finishes only
        // through the else branch.
        if (contentFragment is CanHandleBackPress) {
            contentFragment.onBackPress()
        } else {
            super.onBackPressed()
        }
    }

    companion object {
        fun create(context: Context, message: UnpauseMessage): Intent {
            return IntentFactory.getInstance()
                    .create(context, UnpauseMessageActivity::class.java)
                    .putExtra("MESSAGE", message)
        }
    }
}
