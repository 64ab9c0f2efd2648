/*
 * Turns a platform-neutral IntentProxy into an Android Intent and starts it as an activity from
 * the injected Context. The action, MIME type, flags and each extra are copied across.
 */
package com.velronor.merchant.shared

import android.content.Context
import android.content.Intent

import com.velronor.merchant.common.IntentProxy

class AndroidIntentLauncher(private val context: Context) : IntentLauncher {

    override fun launch(intentProxy: IntentProxy) {
        context.startActivity(createIntent(intentProxy))
    }

    private fun createIntent(proxy: IntentProxy): Intent {
        return Intent(proxy.action).also {
            it.type = proxy.type
            it.flags = proxy.flags
            for (extra in proxy.extras) {
                it.putExtra(extra.key, extra.value)
            }
        }
    }

}
