/*
 * Turns one deserialized feedback record into a CustomerFeedback: it folds the sentiment string to
 * a boolean, parses the creation date, keeps only the user's masked name and takes at most one
 * merchant reply.
 */
package com.velronor.merchant.backend.jsonmodels

import com.velronor.merchant.backend.transport.DateParserAndFormatter
import com.velronor.merchant.domain.models.CustomerFeedback
import com.velronor.merchant.domain.models.FeedbackText

class JsonCustomerFeedback : JsonNetworkModel<CustomerFeedback> {
    private var id: String = ""
    private var text: String = ""
    private var rating: Float = 0f
    private var createdAt: String = ""
    private var optionTitle: String = ""
    private var sentimentType: String = ""
    private var user: JsonMerchantFeedbackUser = JsonMerchantFeedbackUser()
    private var merchantReplies: List<JsonMerchantFeedbackReply> = emptyList()

    /**
     * Only the first element of merchantReplies becomes the reply and any later ones are dropped;
     * an empty list yields FeedbackText.NONE.
     */
    override fun asModel(): CustomerFeedback {
        merchantReplies.also {
            return CustomerFeedback(
                id,
                convertToBoolean(sentimentType),
                text,
                DateParserAndFormatter().parse(createdAt),
                rating,
                optionTitle,
                user.asModel().maskedName,
                if (!it.isNullOrEmpty()) it[0].asModel() else FeedbackText.NONE
            )
        }
    }
}
