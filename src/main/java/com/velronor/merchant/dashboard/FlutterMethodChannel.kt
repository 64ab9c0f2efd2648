/*
 * Registers a Flutter method-call handler on the named channel when the object is built, using the
 * standard codec. The handler must answer through the Result it receives.
 */
package com.velronor.merchant.dashboard

import com.velronor.merchant.dashboard.flutter.Disposable

import io.flutter.plugin.common.BinaryMessenger
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import io.flutter.plugin.common.StandardMethodCodec

class FlutterMethodChannel(
    messenger: BinaryMessenger,
    name: String,
    handler: Function2<MethodCall, MethodChannel.Result, Unit>
) : Disposable {

    private val methodChannel = MethodChannel(messenger, name, StandardMethodCodec.INSTANCE).apply {
        setMethodCallHandler { call, result -> handler(call, result) }
    }

    /**
     * Setting the handler to null unregisters it, so later calls on this channel no longer reach
     * the handler.
     */
    override fun dispose() {
        methodChannel.setMethodCallHandler(null)
    }
}
