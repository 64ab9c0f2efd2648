/*
 * Answers Flutter calls on the "chat" channel with a Single. openChat builds a ChatUser from the
 * call's arguments, starts the chat and emits None. checkAvailability emits whether agents are
 * available for the given button, or None if that check fails. Any other method fails with
 * NotImplementedError.
 */
package com.velronor.merchant.dashboard.flutter.channels.async

import android.app.Activity
import com.velronor.merchant.chat.ChatUser
import com.velronor.merchant.chat.SalesForceChat
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import com.petertackage.kotlinoptions.None
import io.reactivex.Single
import javax.inject.Singleton

@Singleton
class ChatAsyncHandler(
  private val chat: SalesForceChat
) : AsyncChannelHandler {
  override val name = "chat"

  override fun invoke(context: Activity, methodCall: MethodCall, result: MethodChannel.Result) =
    when (methodCall.method) {
      "openChat" -> Single.fromCallable<Any> {
        // A missing email or buttonId throws inside fromCallable, so the Single fails instead of
        // the caller.
        val user = ChatUser(
          firstName = methodCall.argument("firstName"),
          lastName = methodCall.argument("lastName"),
          email = methodCall.argument("email")!!,
          subject = "${methodCall.argument<String>("topic")}, ${methodCall.argument<String>("issue")}"
        )
        chat.start(context, user, methodCall.argument<String>("buttonId")!!)
        None
      }
      "checkAvailability" -> chat.areAgentsAvailable(methodCall.argument<String>("buttonId")!!)
        .map<Any> { it.available }
        .onErrorReturn { None }
      else -> Single.error(NotImplementedError())
    }
}
