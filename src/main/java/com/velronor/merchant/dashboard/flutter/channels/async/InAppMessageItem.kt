/*
 * JSON envelope that pairs an in-app message with its action tag.
 */
package com.velronor.merchant.dashboard.flutter.channels.async

import com.velronor.merchant.mlsnotifications.models.Message

data class InAppMessageItem(
    val action: InAppMessageAction,
    val payload: Message
)
