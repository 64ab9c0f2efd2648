/*
 * Fetches and acknowledges merchant messages for EMEA. Both fetches hit the same endpoint with
 * content type "mobile", unacknowledged messages only, and the first page of 20, so any messages
 * after the twentieth are not returned. They differ in tags and response model: getMessages always
 * sends TAGS, while getMlsMessages picks its tags each time from whether the app is in the
 * foreground.
 */
package com.velronor.merchant.backend.emea

import com.velronor.merchant.backend.BaseRetrofit2Backend
import com.velronor.merchant.backend.MessagesBackend
import com.velronor.merchant.backend.jsonmodels.JsonMessagesWrapper
import com.velronor.merchant.backend.jsonmodels.JsonMlsMessagesWrapper
import com.velronor.merchant.mlsnotifications.models.Message
import com.velronor.merchant.settings.AppConfiguration
import com.velronor.merchant.settings.CountryConfiguration
import com.velronor.merchant.settings.MerchantConfiguration
import com.velronor.merchant.shared.inject.toothpick.Retrofit2ApiEmeaProvider
import com.velronor.merchant.shared.utils.Foreground

import io.reactivex.Completable
import io.reactivex.Single

class MessagesBackendEmea(private val emeaProvider: Retrofit2ApiEmeaProvider,
                          merchantConfiguration: MerchantConfiguration,
                          countryConfiguration: CountryConfiguration,
                          appConfiguration: AppConfiguration) : BaseRetrofit2Backend(merchantConfiguration, countryConfiguration, appConfiguration), MessagesBackend {

    /**
     * Evaluated on every call, so a fetch made while the app is in the foreground sends INAPP_TAG,
     * and one made in the background sends MOBILE_TAG.
     */
    private fun getTag(): List<String> {
        return if (Foreground.get().isForeground) {
            INAPP_TAG;
        } else {
            MOBILE_TAG;
        }
    }

    override fun getMessages(): Single<JsonMessagesWrapper> {
        // false for acknowledged limits the result to unread messages, and page 1 with per_page 20
        // caps the result at twenty.
        return emeaProvider.get().getMessages(apiCountry(), apiMerchant(), "mobile", false, TAGS, locale, 1, 20);
    }

    override fun getMlsMessages(): Single<JsonMlsMessagesWrapper> {
        return emeaProvider.get().getMlsMessages(apiCountry(), apiMerchant(), "mobile", false, getTag(), locale, 1, 20);
    }

    override fun markAsRead(message: Message): Completable {
        // message.id becomes the path segment, and "mobile" is sent as the acknowledgement_method
        // form field.
        return emeaProvider.get().acknowledgeMessage(apiCountry(), apiMerchant(), message.id, "mobile");
    }
}
