/*
 * Looks up vouchers for the US market, either by customer name or by security code. Name searches
 * go to the server under merchantId() and map the JsonVouchersForRbN response to
 * NamedVoucherCodes. Validation first asks SuperVouchers whether the codes are a super voucher; if
 * so it answers locally without any network call, and otherwise it queries the server under
 * apiMerchant() and converts the result using the supplied date.
 */
package com.velronor.merchant.backend.usa

import com.velronor.merchant.backend.BaseRetrofit2Backend
import com.velronor.merchant.backend.VoucherBackend
import com.velronor.merchant.backend.offline.SuperVouchers
import com.velronor.merchant.backend.transport.us.JsonSearchByNameRequest
import com.velronor.merchant.backend.transport.us.JsonVouchersForRbN
import com.velronor.merchant.backend.transport.global.asModel
import com.velronor.merchant.domain.errors.DuplicateCodeException
import com.velronor.merchant.domain.models.Deal
import com.velronor.merchant.domain.models.NamedVoucherCodes
import com.velronor.merchant.domain.models.VoucherCodes
import com.velronor.merchant.settings.AppConfiguration
import com.velronor.merchant.settings.CountryConfiguration
import com.velronor.merchant.settings.MerchantConfiguration
import com.velronor.merchant.shared.inject.toothpick.Retrofit2ApiUsProvider
import com.petertackage.kotlinoptions.Option
import com.petertackage.kotlinoptions.optionOf

import io.reactivex.Single

import java.util.Date

class VoucherBackendUs(
        private val apiUsProvider: Retrofit2ApiUsProvider,
        merchantConfiguration: MerchantConfiguration,
        countryConfiguration: CountryConfiguration,
        appConfiguration: AppConfiguration,
        private val superVouchers: SuperVouchers)
    : BaseRetrofit2Backend(merchantConfiguration, countryConfiguration, appConfiguration), VoucherBackend {


    override fun searchVoucherListByName(query: String): Single<List<NamedVoucherCodes>> {
        return searchByName(query).map { it.asModel() }
    }

    /**
     * This call identifies the merchant with merchantId(), while validateVoucher uses
     * apiMerchant().
     */
    private fun searchByName(s: String): Single<JsonVouchersForRbN> {
        return apiUsProvider.get().searchVoucherByName(merchantId(), JsonSearchByNameRequest(s))
    }

    /**
     * In the super-voucher branch, validateSuperVoucher and createSuperProduct run eagerly, before
     * Single.just is built, so a DuplicateCodeException from that path is thrown by this method
     * itself rather than emitted through the Single.
     */
    @Throws(DuplicateCodeException::class)
    override fun validateVoucher(voucherCodes: VoucherCodes, currentDate: Date): Single<Option<Deal>> {
        // Super vouchers are resolved locally; everything else is looked up on the server.
        return if (superVouchers.isSuperVocher(voucherCodes)) {
            // optionOf turns a null product into an empty Option and any other value into a
            // present one.
            Single.just(optionOf(superVouchers.createSuperProduct(superVouchers.validateSuperVoucher(voucherCodes))))
        } else {
            // Only voucherCodes.securityCode is sent; currentDate is used solely in the
            // client-side asModel conversion.
            apiUsProvider.get().searchVoucher(onlyIfTestingEnvironment(), apiMerchant(), voucherCodes.securityCode, null, 1, 1).map { it.asModel(currentDate) }
        }
    }
}
