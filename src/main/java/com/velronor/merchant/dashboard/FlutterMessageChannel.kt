/*
 * Registers a string-coded Flutter message handler on the named channel as soon as the object is
 * built, and sends each message and its reply on to the given handler.
 */
package com.velronor.merchant.dashboard

import com.velronor.merchant.dashboard.flutter.Disposable

import io.flutter.plugin.common.BasicMessageChannel
import io.flutter.plugin.common.BinaryMessenger
import io.flutter.plugin.common.StringCodec

class FlutterMessageChannel(
    messenger: BinaryMessenger,
    name: String,
    handler: Function2<String?, BasicMessageChannel.Reply<String>, Unit>
) : Disposable {

    private val messageChannel = BasicMessageChannel(
        messenger,
        name,
        StringCodec.INSTANCE
    ).apply {
        setMessageHandler { message, reply -> handler(message, reply) }
    }

    /**
     * Clearing the handler stops this channel from forwarding later messages.
     */
    override fun dispose() {
        messageChannel.setMessageHandler(null)
    }
}
