/*
 * Declares the customer feedback calls. It covers paged reads of feedback of a given type, a reply
 * to one feedback, and paged positive ratings for a single deal, each returned as an RxJava Single
 * or Completable.
 */
package com.velronor.merchant.backend

import com.velronor.merchant.backend.jsonmodels.JsonCustomerFeedbacks
import com.velronor.merchant.backend.usa.jsonmodels.JsonPaginationInfo
import com.velronor.merchant.domain.models.CustomerFeedback
import com.velronor.merchant.domain.models.CustomerFeedbacks
import com.velronor.merchant.domain.models.FeedbackText
import io.reactivex.Completable
import io.reactivex.Single

interface CustomerFeedbackBackend{
    fun getCustomerFeedback(page: Int, perPage : Int, type: CustomerFeedbacks.TYPES): Single<JsonCustomerFeedbacks>

    /**
     * Emits no value, so callers learn only whether the reply succeeded or failed.
     */
    fun replyToCustomerFeedback(customerFeedback: CustomerFeedback, feedbackText: FeedbackText): Completable

    /**
     * Pages by page and perPage, the same way getCustomerFeedback does.
     */
    fun getPositiveRatingsForDeal(dealId : String, page : Int, perPage : Int, type: CustomerFeedbacks.TYPES) : Single<JsonPaginationInfo>
}
