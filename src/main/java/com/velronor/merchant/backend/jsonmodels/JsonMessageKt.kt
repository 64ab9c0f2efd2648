/*
 * Turns a raw message into a domain message by its tags and templateId. Simple popups keep their
 * own id, subject and content, while deal-cap and unpause action popups take their text from
 * string resources.
 */
@file:JvmName("JsonMessageKt")

package com.velronor.merchant.backend.jsonmodels

import android.content.res.Resources

import com.velronor.merchant.domain.models.DealCapMessage
import com.velronor.merchant.domain.models.UnpauseMessage
import com.velronor.merchant.mlsnotifications.models.Message
import com.velronor.merchant.shared.utils.StringUtils
import com.velronor.redemption.R

private const val DEAL_CAP = "DEAL_CAP"
private const val UNPAUSE = "UNPAUSE"

fun JsonMessage.asModel(resources: Resources) =
    when {
        // This check comes first, so a message tagged as both a simple and an action popup becomes
        // a plain Message.
        tags.contains(Message.TAG_SIMPLE_POPUP) ->
            Message(
                id = StringUtils.asNonNull(id),
                subject = StringUtils.asNonNull(subject),
                messageText = StringUtils.asNonNull(content),
                tags = tags
            )
        tags.contains(Message.TAG_ACTION_POPUP) && DEAL_CAP == templateId ->
            DealCapMessage(
                StringUtils.asNonNull(id),
                resources.getString(R.string.dealcap_list_title),
                resources.getString(R.string.dealcap_message),
                tags
            )
        // An action popup whose templateId is neither DEAL_CAP nor UNPAUSE yields Message.NONE,
        // and so does a message that has neither tag.
        tags.contains(Message.TAG_ACTION_POPUP) && UNPAUSE == templateId ->
            UnpauseMessage(
                StringUtils.asNonNull(id),
                resources.getString(R.string.unpause_unpause),
                resources.getString(R.string.unpause_banner_title),
                tags
            )
        else -> Message.NONE
    }
