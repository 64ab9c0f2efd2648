/*
 * Reply helpers for string message channels: evaluate runs a side effect and answers "ok", and
 * reply answers with a computed string. Both log any exception with Timber.wtf and answer with the
 * exception text instead.
 */
@file:JvmName("MessageChannelHandlerKt")

package com.velronor.merchant.dashboard.flutter.channels.message

import io.flutter.plugin.common.BasicMessageChannel
import timber.log.Timber

fun BasicMessageChannel.Reply<String>.evaluate(invoke: () -> Unit) {
    try {
        invoke()
        reply("ok")
    } catch (e: Exception) {
        Timber.wtf(e)
        reply(e.message)
    }
}

fun BasicMessageChannel.Reply<String>.reply(invoke: () -> String?) {
    try {
        reply(invoke())
    } catch (e: Exception) {
        Timber.wtf(e)
        reply(e.message ?: e.toString())
    }
}

fun BasicMessageChannel.Reply<String>.notImplemented() {
    reply("Not Implemented")
}
