/*
 * Answers the "firebase" method channel by looking up feature flags: "get" takes a list of keys
 * and returns a map from each key to that key's JSON value from FeatureFlagProvider.
 */
package com.velronor.merchant.dashboard.flutter.channels.method

import android.app.Activity

import com.velronor.merchant.shared.features.FeatureFlagProvider

import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel

import javax.inject.Singleton

@Singleton
class FeatureFlagMethodHandler(private val featureFlagProvider: FeatureFlagProvider) :
    ChannelHandler {
    override val name: String = "firebase"

    override fun invoke(context: Activity, call: MethodCall, result: MethodChannel.Result) {
        when (call.method) {
            "get" -> result.respond {
                // The cast checks only that the arguments are a List, so a non-String element
                // fails later when it is used as a key.
                val keys = call.arguments as List<String>
                // Duplicate keys collapse into one entry, so ["a", "a", "b"] yields a map of two.
                keys.map { it to featureFlagProvider.getJson(it) }.toMap()
            }
            else -> result.notImplemented()
        }
    }
}
