/*
 * Handles the persistentStorage channel by decoding each JSON message into a PersistenceKeyValue
 * and branching on its key. Each recognised key stores either a rate-app-done flag or a postpone
 * timestamp through Persistence. Recognised keys answer "ok" or the failure message via evaluate,
 * and any other key answers "Not Implemented".
 */
package com.velronor.merchant.dashboard.flutter.channels.message

import android.app.Activity
import com.google.gson.Gson
import com.velronor.merchant.shared.utils.Persistence
import com.velronor.redemption.R
import io.flutter.plugin.common.BasicMessageChannel
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class PersistenceMessageHandler @Inject constructor(
    private val persistence: Persistence
) : MessageChannelHandler {
    private val gson by lazy { Gson() }

    override val name: String = "persistentStorage"

    override fun invoke(
        context: Activity,
        message: String?,
        reply: BasicMessageChannel.Reply<String>
    ) {
        val p = gson.fromJson(message, PersistenceKeyValue::class.java)
        when (p.key!!) {
            "kRateAppDone" -> {
                reply.evaluate {
                    persistence[R.string.pref_redemption_rate_app_done] = true
                }
            }
            "kRateAppPostpone" -> {
                reply.evaluate {
                    // A non-numeric or missing value makes parseLong throw inside evaluate, so the
                    // caller gets the exception message instead of "ok".
                    persistence[R.string.pref_redemption_rate_app_postpone_timestamp] =
                        java.lang.Long.parseLong(p.value)
                }
            }
            else -> reply.notImplemented()
        }
    }

}
