/*
 * Sends voucher redemptions and updates for the US market and builds the merchant summary, reusing
 * the shared logic of RedemptionBackendImpl. For redeem and update, the request body comes from
 * getJsonRedemptionBody, the call goes through the lazily built UsApi, and the reply goes to
 * handleRedemptionResponse. The summary is a deferred Rx chain of small function objects that
 * reach back into this class for apiUsProvider and errorHandler. That chain uses the provider's
 * API, not the lazy api field.
 */
package com.velronor.merchant.backend

import com.velronor.merchant.backend.transport.BackendHttpErrorHandler
import com.velronor.merchant.backend.transport.DateParserAndFormatter
import com.velronor.merchant.backend.transport.RestApiFactory
import com.velronor.merchant.backend.transport.UsApi
import com.velronor.merchant.backend.transport.global.JsonRedemptionBody
import com.velronor.merchant.backend.transport.global.JsonRedemptionWarningOrError
import com.velronor.merchant.domain.errors.BackendException
import com.velronor.merchant.domain.models.Purchase
import com.velronor.merchant.domain.models.Summary
import com.velronor.merchant.settings.AppConfiguration
import com.velronor.merchant.settings.CountryConfiguration
import com.velronor.merchant.settings.MerchantConfiguration
import com.velronor.merchant.shared.inject.toothpick.Retrofit2ApiUsProvider
import io.reactivex.Single
import timber.log.Timber

class RedemptionBackendUSImpl(
    val apiUsProvider: Retrofit2ApiUsProvider,
    formats: DateParserAndFormatter,
    app: AppConfiguration,
    private val merchantConfiguration: MerchantConfiguration,
    countryConfiguration: CountryConfiguration,
    errorHandler: BackendHttpErrorHandler,
    factory: RestApiFactory
) : RedemptionBackendImpl(formats, app, merchantConfiguration, countryConfiguration, errorHandler) {

    /**
     * The factory is called only on the first redeem or update. Kotlin's default lazy is
     * synchronized, so concurrent first calls still get one instance.
     */
    private val api: UsApi by lazy {
        (factory.getUsAPI(true))
    }


    /**
     * The merchant uuid is read on subscription; errors arrive converted by the error handler.
     */
    override fun getSummary(): Single<Summary> {
        // The steps run in this order: read the uuid, request the unit counts, map them to a
        // Summary. Nothing runs until the Single is subscribed.
        return Single.fromCallable(SummaryUuidCallable(merchantConfiguration))
            .flatMap(UuidToUnitCountsFunction(this))
            .map(UnitCountsToSummaryFunction)
            .onErrorResumeNext(SummaryErrorMapper(this))
    }

    @Throws(BackendException::class)
    override fun redeemVoucher(app: AppConfiguration, purchase: Purchase): Purchase {
        return try {
            // Any exception from the HTTP call or from handleRedemptionResponse lands in the catch
            // below. It is logged there and handed to convertRedemptionAndThrow with the voucher.
            handleRedemptionResponse(doRedeem(app, purchase), purchase)
        } catch (e: Exception) {
            Timber.e(e, "redemption problem")

            convertRedemptionAndThrow(e, purchase.voucher)
        }

    }

    @Throws(BackendException::class)
    override fun updateVoucher(app: AppConfiguration, purchase: Purchase): Purchase {
        return try {
            // Same flow as redeemVoucher but through the update endpoint, so a failure here is
            // converted in the same way.
            handleRedemptionResponse(doUpdate(app, purchase), purchase)
        } catch (e: Exception) {
            Timber.e(e, "redemption problem")

            convertRedemptionAndThrow(e, purchase.voucher)
        }

    }

    @Throws(Exception::class)
    private fun doUpdate(configuration: AppConfiguration, purchase: Purchase): JsonRedemptionWarningOrError {
        // The three-argument overloads only build the body. The two-argument overloads below make
        // the HTTP call.
        return doUpdate(purchase, getJsonRedemptionBody(configuration, purchase))
    }


    @Throws(Exception::class)
    private fun doRedeem(
        configuration: AppConfiguration,
        purchase: Purchase
    ): JsonRedemptionWarningOrError {
        return doRedeem(purchase, getJsonRedemptionBody(configuration, purchase))
    }


    private fun doUpdate(
        purchase: Purchase,
        body: JsonRedemptionBody
    ): JsonRedemptionWarningOrError {
        val voucherId = purchase.product.ids.voucherId
        // A null voucherId is replaced by an empty string, so the request is still sent rather
        // than failing locally.
        return api.updateRedemption(
            voucherId ?: "", body)

    }

    private fun doRedeem(
        purchase: Purchase,
        body: JsonRedemptionBody
    ): JsonRedemptionWarningOrError {
        val voucherId = purchase.product.ids.voucherId
        // A null voucherId is sent as an empty string, as in doUpdate.
        return api.redeem(voucherId ?: "", body)

    }

}
