/*
 * Serves customer reviews and replies for US merchants by forwarding each call to ApiUS. Every
 * method gets an ApiUS from the injected provider at call time. The merchant path segment comes
 * from apiMerchant(), inherited from BaseRetrofit2Backend, which receives the three configuration
 * objects. The Single and Completable from ApiUS are returned unchanged and unmapped, so nothing
 * is sent until a caller subscribes.
 */
package com.velronor.merchant.backend.usa

import com.velronor.merchant.backend.BaseRetrofit2Backend
import com.velronor.merchant.backend.CustomerFeedbackBackend
import com.velronor.merchant.backend.jsonmodels.JsonCustomerFeedbacks
import com.velronor.merchant.backend.jsonmodels.JsonFeedbackReplyBody
import com.velronor.merchant.backend.usa.jsonmodels.JsonPaginationInfo
import com.velronor.merchant.domain.models.CustomerFeedback
import com.velronor.merchant.domain.models.CustomerFeedbacks
import com.velronor.merchant.domain.models.FeedbackText
import com.velronor.merchant.settings.AppConfiguration
import com.velronor.merchant.settings.CountryConfiguration
import com.velronor.merchant.settings.MerchantConfiguration
import com.velronor.merchant.shared.inject.toothpick.Retrofit2ApiUsProvider

import io.reactivex.Completable
import io.reactivex.Single

class CustomerFeedbackBackendUs(
        private val apiUsProvider: Retrofit2ApiUsProvider,
        merchantConfiguration: MerchantConfiguration,
        countryConfiguration: CountryConfiguration,
        appConfiguration: AppConfiguration
) : BaseRetrofit2Backend(merchantConfiguration, countryConfiguration, appConfiguration), CustomerFeedbackBackend {
    override fun getCustomerFeedback(page: Int, perPage: Int, type: CustomerFeedbacks.TYPES)
            : Single<JsonCustomerFeedbacks> {
        // type.apiFilterByParameter becomes filter_by. page and perPage swap position relative to
        // this method's own signature, so ApiUS gets page first.
        return apiUsProvider.get().getReviews(apiMerchant(), type.apiFilterByParameter, page, perPage)
    }

    /**
     * The feedback's id fills the answerId path segment, and the text and public flag go into the
     * JSON body.
     */
    override fun replyToCustomerFeedback(customerFeedback: CustomerFeedback, reply: FeedbackText): Completable {
        return apiUsProvider.get()
                .replyFeedback(
                        apiMerchant(), customerFeedback.id,
                        JsonFeedbackReplyBody(reply.text, reply.isPublicReply))
    }

    override fun getPositiveRatingsForDeal(dealId: String, page: Int, perPage: Int, type: CustomerFeedbacks.TYPES)
            : Single<JsonPaginationInfo> {
        // dealId moves from first to last to match the ApiUS signature, where it becomes the
        // dealId query value.
        return apiUsProvider.get().getPositiveReviews(apiMerchant(), type.apiFilterByParameter, page, perPage, dealId)
    }
}
