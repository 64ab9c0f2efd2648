/*
 * Reads and acknowledges merchant messages through the US API, always identifying the merchant by
 * merchantConfiguration.merchant.uuid and the literal "mobile" rather than by apiMerchant(). Both
 * fetches send the same fixed trailing arguments and the locale from the base class. They differ
 * in tags: getMessages sends the constant TAGS, while getMlsMessages sends the tag property, which
 * is recomputed from the app's foreground state on every read.
 */
package com.velronor.merchant.backend.usa

import com.velronor.merchant.backend.BaseRetrofit2Backend
import com.velronor.merchant.backend.MessagesBackend
import com.velronor.merchant.backend.jsonmodels.JsonMessagesWrapper
import com.velronor.merchant.backend.jsonmodels.JsonMlsMessagesWrapper
import com.velronor.merchant.mlsnotifications.models.Message
import com.velronor.merchant.settings.AppConfiguration
import com.velronor.merchant.settings.CountryConfiguration
import com.velronor.merchant.settings.MerchantConfiguration
import com.velronor.merchant.shared.inject.toothpick.Retrofit2ApiUsProvider
import com.velronor.merchant.shared.utils.Foreground

import io.reactivex.Completable
import io.reactivex.Single

class MessagesBackendUs(
        private val usProvider: Retrofit2ApiUsProvider,
        private val merchantConfiguration: MerchantConfiguration,
        countryConfiguration: CountryConfiguration,
        appConfiguration: AppConfiguration
) : BaseRetrofit2Backend(merchantConfiguration, countryConfiguration, appConfiguration), MessagesBackend {

    // In-app tag while the app is in the foreground, mobile tag otherwise.
    private val tag: List<String>
        get() {
            // Foreground state is read at the moment the request is built, so the tag can change
            // between two calls.
            val foreground = Foreground.get()
            return if (foreground.isForeground) INAPP_TAG else MOBILE_TAG
        }

    override fun getMessages(): Single<JsonMessagesWrapper> {

        // The constant TAGS is sent here, not the foreground-dependent tag property.
        return usProvider.get().getMessages(merchantConfiguration.merchant.uuid,
                "mobile", false, TAGS, locale, 1, 20)
    }

    override fun getMlsMessages(): Single<JsonMlsMessagesWrapper> {

        // Because tag is a getter, each call sends INAPP_TAG or MOBILE_TAG depending on the
        // foreground state right now.
        return usProvider.get().getMlsMessages(merchantConfiguration.merchant.uuid,
                "mobile", false, tag, locale, 1, 20)
    }

    override fun markAsRead(message: Message): Completable {
        // Acknowledgement uses only message.id from the message; the Completable carries no
        // response body.
        return usProvider.get().acknowledgeMessage(merchantConfiguration.merchant.uuid,
                message.id,
                "mobile")
    }
}
