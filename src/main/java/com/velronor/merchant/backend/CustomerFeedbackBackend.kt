package com.velronor.merchant.backend

import com.velronor.merchant.backend.jsonmodels.JsonCustomerFeedbacks
import com.velronor.merchant.backend.usa.jsonmodels.JsonPaginationInfo
import com.velronor.merchant.domain.models.CustomerFeedback
import com.velronor.merchant.domain.models.CustomerFeedbacks
import com.velronor.merchant.domain.models.FeedbackText
import io.reactivex.Completable
import io.reactivex.Single

interface CustomerFeedbackBackend{
    fun getCustomerFeedback(customerFeedbackId: Int, pageSize : Int, star: CustomerFeedbacks.TYPES): Single<JsonCustomerFeedbacks>

    fun replyToCustomerFeedback(customerFeedback: CustomerFeedback, feedbackText: FeedbackText): Completable

    /**
     * Pages by startIndex and pageSize. getCustomerFeedback instead takes a customerFeedbackId
     * with its pageSize.
     */
    fun getPositiveRatingsForDeal(dealId : String, startIndex : Int, pageSize : Int, std: CustomerFeedbacks.TYPES) : Single<JsonPaginationInfo>
}
