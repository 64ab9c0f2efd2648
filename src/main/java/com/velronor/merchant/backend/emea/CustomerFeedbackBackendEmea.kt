/*
 * Serves customer reviews and replies for EMEA by forwarding to the ApiEMEA reviews and reply
 * endpoints, with country and merchant filled in by apiCountry() and apiMerchant() from the base
 * class. apiEmeaProvider.get() is called afresh on every request, so each call uses whatever
 * ApiEMEA the provider returns at that moment. Per-deal positive ratings are not served by this
 * backend.
 */
package com.velronor.merchant.backend.emea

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
import com.velronor.merchant.shared.inject.toothpick.Retrofit2ApiEmeaProvider

import io.reactivex.Completable
import io.reactivex.Single

class CustomerFeedbackBackendEmea(private val apiEmeaProvider: Retrofit2ApiEmeaProvider,
                                  merchantConfiguration: MerchantConfiguration,
                                  countryConfiguration: CountryConfiguration,
                                  appConfiguration: AppConfiguration) : BaseRetrofit2Backend(merchantConfiguration, countryConfiguration, appConfiguration), CustomerFeedbackBackend {

    /**
     * type.apiFilterByParameter becomes filter_by; when it is null, Retrofit drops the parameter.
     */
    override fun getCustomerFeedback(page: Int, perPage: Int, type: CustomerFeedbacks.TYPES): Single<JsonCustomerFeedbacks> {
        return apiEmeaProvider.get().getReviews(apiCountry(), apiMerchant(), type.apiFilterByParameter, page, perPage);
    }

    override fun replyToCustomerFeedback(customerFeedback: CustomerFeedback, reply: FeedbackText): Completable {
        // The feedback's id fills the answerId path segment, and the reply text together with its
        // public flag becomes the JSON body.
        return apiEmeaProvider.get().replyFeedback(apiCountry(), apiMerchant(), customerFeedback.id, JsonFeedbackReplyBody(reply.text, reply.isPublicReply));
    }

    override fun getPositiveRatingsForDeal(dealId: String, page: Int, perPage: Int, type: CustomerFeedbacks.TYPES): Single<JsonPaginationInfo> {
        // Returns a failed Single instead of throwing, so a caller only sees the error in onError
        // after subscribing.
        return Single.error(UnsupportedOperationException("not implemented"))
    }
}
