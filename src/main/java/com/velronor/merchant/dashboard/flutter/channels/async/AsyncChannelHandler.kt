/*
 * Contract for a named handler that answers a Flutter method call with an RxJava Single, given the
 * calling Activity.
 */
package com.velronor.merchant.dashboard.flutter.channels.async

import android.app.Activity
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import io.reactivex.Single

interface AsyncChannelHandler {
  val name: String

  operator fun invoke(context: Activity, methodCall: MethodCall, result: MethodChannel.Result): Single<Any>
}
