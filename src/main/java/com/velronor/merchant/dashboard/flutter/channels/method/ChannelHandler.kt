/*
 * Handler for Flutter method calls: each has a name and answers a call, together with the calling
 * activity, through result.
 */
package com.velronor.merchant.dashboard.flutter.channels.method

import android.app.Activity

import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel

interface ChannelHandler {
  val name: String

  operator fun invoke(context: Activity, call: MethodCall, result: MethodChannel.Result)
}
