/*
 * Named handler for Flutter string messages, invoked operator-style with the activity, the message
 * and a reply callback.
 */
package com.velronor.merchant.dashboard.flutter.channels.message

import android.app.Activity
import io.flutter.plugin.common.BasicMessageChannel

interface MessageChannelHandler {

    val name: String

    operator fun invoke(
        context: Activity,
        message: String?,
        reply: BasicMessageChannel.Reply<String>
    )

}
