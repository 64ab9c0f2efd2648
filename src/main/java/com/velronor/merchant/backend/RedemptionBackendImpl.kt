/*
 * Holds redemption logic shared by backend implementations. Subclasses perform the request, and
 * this class checks the result and turns response bodies and exceptions into domain errors. The
 * public redeemVoucher and updateVoucher pass the injected AppConfiguration to the abstract
 * overloads and reject a null result. The EMEA subclass feeds response bodies to
 * handleRedemptionResponse and exceptions to convertRedemptionAndThrow. That method maps not-found
 * to CodeDoesNotExistsException, maps known conflict sub-codes to voucher errors and leaves
 * everything else to errorHandler. getJsonRedemptionBody builds the request body from purchase
 * amounts and device data.
 */
package com.velronor.merchant.backend

import com.velronor.merchant.backend.transport.BackendHttpErrorHandler
import com.velronor.merchant.backend.transport.DateParserAndFormatter
import com.velronor.merchant.backend.transport.global.JsonRedemptionBody
import com.velronor.merchant.backend.transport.global.JsonRedemptionWarningOrError
import com.velronor.merchant.backend.transport.utils.getErrorBody
import com.velronor.merchant.backend.transport.utils.getStatusCode
import com.velronor.merchant.backend.transport.utils.isConflict
import com.velronor.merchant.backend.transport.utils.isHttpError
import com.velronor.merchant.backend.transport.utils.isNotFound
import com.velronor.merchant.domain.errors.BackendException
import com.velronor.merchant.domain.errors.CodeDoesNotExistsException
import com.velronor.merchant.domain.errors.RedemptionException
import com.velronor.merchant.domain.errors.VoucherError
import com.velronor.merchant.domain.models.ParcelableDate
import com.velronor.merchant.domain.models.Purchase
import com.velronor.merchant.domain.models.VoucherCodes
import com.velronor.merchant.settings.AppConfiguration
import com.velronor.merchant.settings.CountryConfiguration
import com.velronor.merchant.settings.MerchantConfiguration

import timber.log.Timber

abstract class RedemptionBackendImpl protected constructor(private val formatter: DateParserAndFormatter, private val app: AppConfiguration, private val merchantConfiguration: MerchantConfiguration, private val countryConfiguration: CountryConfiguration, internal val errorHandler: BackendHttpErrorHandler) : RedemptionBackend {

    @Throws(BackendException::class)
    override fun redeemVoucher(purchase: Purchase): Purchase {
        return getAsValidationResult(
                redeemVoucher(app, purchase)
        )
    }

    @Throws(BackendException::class)
    override fun updateVoucher(purchase: Purchase): Purchase {
        return getAsValidationResult(updateVoucher(app, purchase))
    }

    /**
     * Turns a null result into a plain RedemptionException, so the public methods return a
     * non-null Purchase or throw.
     */
    @Throws(RedemptionException::class)
    private fun <T : Any> getAsValidationResult(o: T?): T {
        if (o == null) {
            throw RedemptionException()
        }
        return o
    }

    @Throws(BackendException::class)
    protected abstract fun redeemVoucher(app: AppConfiguration, purchase: Purchase): Purchase

    @Throws(BackendException::class)
    protected abstract fun updateVoucher(app: AppConfiguration, purchase: Purchase): Purchase

    @Throws(RedemptionException::class)
    protected fun handleRedemptionResponse(e: JsonRedemptionWarningOrError?, purchase: Purchase): Purchase {
        // A null body has nothing to inspect. In every non-throwing case the Purchase passed in is
        // returned unchanged.
        if (e != null) {
            handleRedemptionBody(e)
        }
        return purchase
    }

    @Throws(RedemptionException::class)
    private fun handleRedemptionBody(e: JsonRedemptionWarningOrError) {
        // Warnings are only logged, and only errors throw. A body with a warning and no error
        // returns normally.
        if (e.hasErrors() || e.hasWarnings()) {
            Timber.wtf(e.warning)
            if (e.hasErrors()) { // on error
                // A conflict httpCode inside the body yields AlreadyRedeemed with the parsed date
                // and source. Any other code yields RedemptionException carrying the body's error.
                throw (if (e.httpCode.isConflict()) {
                    VoucherError.AlreadyRedeemed(ParcelableDate.valueOf(e.getRedemptionDate(formatter)), e.redemptionSource).asException()
                } else {
                    RedemptionException(e.error)
                })
            }
        }
    }

    @Throws(BackendException::class)
    protected fun convertRedemptionAndThrow(e: Exception, codes: VoucherCodes): Nothing {
        // errorHandler.handle never returns, because this Nothing method ends with it. So non-HTTP
        // exceptions stop here, and the status checks below see only HTTP errors.
        if (!isHttpError(e)) {
            errorHandler.handle(e)
        }
        if (getStatusCode(e).isNotFound()) {
            handleNotFound(codes)
        }
        // A conflict whose sub-code is unrecognised, or whose body cannot be read, ends in
        // errorHandler inside handleConflict.
        if (isConflict(e)) {
            handleConflict(e)
        }
        // Any other HTTP status is left to errorHandler.
        errorHandler.handle(e)
    }

    @Throws(CodeDoesNotExistsException::class)
    private fun handleNotFound(codes: VoucherCodes): Nothing {
        throw CodeDoesNotExistsException(codes.securityCode)
    }

    @Throws(BackendException::class)
    private fun handleConflict(e: Exception): Nothing {
        val errorBody = getErrorBody(e, JsonRedemptionWarningOrError::class.java)
        // Because handle never returns, errorBody is known to be non-null after this check.
        if (errorBody == null) {
            errorHandler.handle(e)
        }
        val subCode = errorBody.subCode
        // Sub-code 30 maps to AlreadyRedeemed and 42 to VoucherExpired. For example, a conflict
        // body with subCode 42 throws the VoucherExpired exception, while subCode 31 reaches
        // errorHandler.
        if (subCode == 30) {
            throw newAlreadyRedeemedException(errorBody).asException()

        }
        if (subCode == 42) {
            throw newVoucherExpiredException().asException()
        }
        errorHandler.handle(e)
    }

    private fun newVoucherExpiredException() = VoucherError.VoucherExpired()

    private fun newAlreadyRedeemedException(e: JsonRedemptionWarningOrError): VoucherError.AlreadyRedeemed {
        val redemptionDate = e.getRedemptionDate(formatter)
        // Without a parsable redemption date, the error carries neither a date nor the redemption
        // source.
        return if (redemptionDate != null) {
            VoucherError.AlreadyRedeemed(ParcelableDate(redemptionDate), e.redemptionSource)
        } else {
            VoucherError.AlreadyRedeemed()
        }
    }

    /**
     * builds json body for global api redemption
     */
    protected fun getJsonRedemptionBody(app: AppConfiguration, product: Purchase): JsonRedemptionBody {
        // A zero spent amount and a missing tip are sent as null, while the currency code is
        // always sent. For example, zero spent with no tip gives null amount, the currency, null
        // tip, uniqueId and deviceLocation.
        val amounts = product.amounts
        return JsonRedemptionBody(
                if (amounts.amountSpent.isZero()) null else amounts.amountSpent.getAmountForApi(),
                amounts.amountSpent.getCurrencyCode(),
                if (amounts.hasTip) amounts.tip.getAmountForApi() else null,
                app.uniqueId,
                app.deviceLocation
        )
    }

    companion object {}
}
