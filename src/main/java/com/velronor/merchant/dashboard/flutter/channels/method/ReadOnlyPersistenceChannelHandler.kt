/*
 * Answers Flutter calls on the "readonlyPersistence" channel by reading the value named by the
 * call's "key" argument from Persistence and sending it back. No write methods are offered, and
 * unknown method names are answered with notImplemented.
 */
package com.velronor.merchant.dashboard.flutter.channels.method

import android.app.Activity
import com.velronor.merchant.shared.utils.Persistence
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import javax.inject.Singleton

/**
 * Provides access to a dart-only readonly accessors/interface to the Persistence layer for Android-specific and
 * Android-only values.
 */
@Singleton
class ReadOnlyPersistenceChannelHandler(private val persistence: Persistence) : ChannelHandler {
    override val name: String = "readonlyPersistence"
    override fun invoke(context: Activity, call: MethodCall, result: MethodChannel.Result) {
        // getString falls back to null and getInt to 0 when the key is absent, while getBool uses
        // Persistence's single-argument default. A missing "key" argument throws from !! inside
        // the respond block.
        when(call.method) {
            "getString" -> result.respond { persistence.getString(call["key"]!!, null) }
            "getBool" -> result.respond { persistence.getBoolean(call.get<String>("key")!!) }
            "getInt" -> result.respond { persistence.getInt(call["key"]!!, 0) }
            else -> result.notImplemented()
        }
    }
}
