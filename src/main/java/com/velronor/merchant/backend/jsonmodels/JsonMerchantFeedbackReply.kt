/*
 * Converts one merchant reply into FeedbackText, passing the raw createdAt string to
 * DateParserAndFormatter and keeping the text and public flag as they are.
 */
package com.velronor.merchant.backend.jsonmodels

import com.velronor.merchant.backend.transport.DateParserAndFormatter
import com.velronor.merchant.domain.models.FeedbackText

class JsonMerchantFeedbackReply : JsonNetworkModel<FeedbackText> {
    private var text: String = ""
    private var createdAt: String = ""
    private var publicReply: Boolean = false

    override fun asModel(): FeedbackText =
        FeedbackText(
            text,
            DateParserAndFormatter().parse(createdAt),
            publicReply
        )
}
