/*
 * Connects the shared redemption logic in RedemptionBackendImpl to the EMEA API. Summaries come
 * from an RxJava chain of small function objects. MerchantUuidCallable supplies the uuid,
 * UnitCountsFunction fetches unit counts through apiEmeaProvider, SummaryFunction maps them, and
 * SummaryErrorFunction converts failures through the inherited errorHandler. Redeeming and
 * updating share one blocking call through a lazily created EmeaApi. Its response body goes to
 * handleRedemptionResponse and any exception goes to convertRedemptionAndThrow.
 */
package com.velronor.merchant.backend

import com.velronor.merchant.backend.transport.BackendHttpErrorHandler
import com.velronor.merchant.backend.transport.DateParserAndFormatter
import com.velronor.merchant.backend.transport.EmeaApi
import com.velronor.merchant.backend.transport.RestApiFactory
import com.velronor.merchant.backend.transport.global.JsonRedemptionBody
import com.velronor.merchant.backend.transport.global.JsonRedemptionWarningOrError
import com.velronor.merchant.domain.models.Purchase
import com.velronor.merchant.domain.models.Summary
import com.velronor.merchant.settings.AppConfiguration
import com.velronor.merchant.settings.CountryConfiguration
import com.velronor.merchant.settings.MerchantConfiguration
import com.velronor.merchant.shared.inject.toothpick.Retrofit2ApiEmeaProvider

import io.reactivex.Single
import timber.log.Timber

class RedemptionBackendEmeaImpl(
        internal val apiEmeaProvider: Retrofit2ApiEmeaProvider,
        formatter: DateParserAndFormatter,
        app: AppConfiguration,
        private val merchantConfiguration: MerchantConfiguration,
        private val countryConfiguration: CountryConfiguration,
        errorHandler: BackendHttpErrorHandler,
        apiFactory: RestApiFactory
) : RedemptionBackendImpl(formatter, app, merchantConfiguration, countryConfiguration, errorHandler) {

    /**
     * The factory is consulted only on the first redemption or update, and the same EmeaApi is
     * reused afterwards; the summary chain does not use it.
     */
    private val api: EmeaApi by lazy {
        apiFactory.getEmeaAPI(true)
    }

    /**
     * The merchant uuid is read on subscription; errors arrive converted by the error handler.
     */
    override fun getSummary(): Single<Summary> {
        // Nothing runs until subscription. A failure in the uuid read, the unit-count request or
        // the mapping skips the later steps and reaches SummaryErrorFunction.
        return Single.fromCallable(MerchantUuidCallable(merchantConfiguration))
                .flatMap(UnitCountsFunction(this, countryConfiguration))
                .map(SummaryFunction)
                .onErrorResumeNext(SummaryErrorFunction(this))
    }

    override fun redeemVoucher(app: AppConfiguration, purchase: Purchase): Purchase {
        // Every exception is logged and handed to convertRedemptionAndThrow, including a
        // RedemptionException or voucher error raised by handleRedemptionResponse itself.
        return try {
            handleRedemptionResponse(doRedeem(app, purchase), purchase)
        } catch (ex: Exception) {
            Timber.e(ex, "redemption problem")
            convertRedemptionAndThrow(ex, purchase.voucher)
        }
    }

    private fun doRedeem(configuration: AppConfiguration, purchase: Purchase): JsonRedemptionWarningOrError {
        return doRedeem(purchase, getJsonRedemptionBody(configuration, purchase))
    }

    private fun doRedeem(purchase: Purchase, body: JsonRedemptionBody): JsonRedemptionWarningOrError {
        // The voucher id falls back to an empty string when the product has none; the security
        // code comes from the purchase's voucher.
        return api.redeemVoucher(countryConfiguration.country.apiId, purchase.product.ids.voucherId ?: "", purchase.voucher.securityCode, body)
    }

    /**
     * An update sends exactly the same request as a redemption.
     */
    override fun updateVoucher(app: AppConfiguration, purchase: Purchase): Purchase {
        return redeemVoucher(app, purchase)
    }
}
