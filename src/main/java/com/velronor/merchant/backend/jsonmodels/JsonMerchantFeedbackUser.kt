package com.velronor.merchant.backend.jsonmodels

import com.velronor.merchant.domain.models.FeedbackUser

/**
 * Only maskedName is read when customer feedback is built.
 */
class JsonMerchantFeedbackUser : JsonNetworkModel<FeedbackUser> {
    private var id: String = ""
    private var maskedName: String = ""

    /**
     * Converts from the json model to the domain model
     */
    override fun asModel(): FeedbackUser =
        FeedbackUser(
            id,
            maskedName
        )
}
