/*
 * Converts every raw message and drops those that map to Message.NONE.
 */
@file:JvmName("JsonMessagesKt")

package com.velronor.merchant.backend.jsonmodels

import android.content.res.Resources

import com.velronor.merchant.mlsnotifications.models.Message

fun JsonMessages.asModel(resources: Resources) =
    messages.map { it.asModel(resources) }.filter { Message.NONE != it }
