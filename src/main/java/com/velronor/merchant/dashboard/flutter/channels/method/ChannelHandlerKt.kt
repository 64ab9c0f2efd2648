/*
 * Helpers for channel handlers: get reads a typed argument, evaluate runs a block and answers
 * null, and respond answers with the block's value. Both log Resources.NotFoundException and
 * report it as error "-1".
 */
@file:JvmName("ChannelHandlerKt")

package com.velronor.merchant.dashboard.flutter.channels.method

import android.content.res.Resources

import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel

import timber.log.Timber

/**
 * Unchecked cast to T; a missing key gives null.
 */
operator fun <T> MethodCall.get(value: String): T? = argument(value)

fun MethodChannel.Result.evaluate(invoke: () -> Unit) {
  try {
    invoke.invoke()
    success(null)
  } catch (e: Resources.NotFoundException) {
    Timber.wtf(e)
    error("-1", e.message, null)
  }
}

fun MethodChannel.Result.respond(invoke: () -> Any?) {
  try {
    success(invoke.invoke())
  } catch (e: Resources.NotFoundException) {
    Timber.wtf(e)
    error("-1", e.message, null)
  }
}
