/*
 * Unwraps the messages container and converts it with the same resources.
 */
@file:JvmName("JsonMessagesWrapperKt")

package com.velronor.merchant.backend.jsonmodels

import android.content.res.Resources

fun JsonMessagesWrapper.asModel(resources: Resources) = messages.asModel(resources)
