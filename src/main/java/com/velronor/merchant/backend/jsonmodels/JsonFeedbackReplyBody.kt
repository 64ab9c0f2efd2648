/*
 * Carries the text of a merchant reply and whether it is public.
 */
package com.velronor.merchant.backend.jsonmodels

data class JsonFeedbackReplyBody(private val text: String,
                                 private val publicReply: Boolean)
