/*
 * Validates voucher codes for EMEA. Codes that SuperVouchers recognises are answered on the device
 * with no network call, and all other codes are looked up by security code on the merchant
 * vouchers endpoint. The search result is then turned into an Option<Deal> with asModel, using the
 * date passed in. Searching vouchers by name is not supported here.
 */
package com.velronor.merchant.backend.emea

import com.velronor.merchant.backend.BaseRetrofit2Backend
import com.velronor.merchant.backend.VoucherBackend
import com.velronor.merchant.backend.offline.SuperVouchers
import com.velronor.merchant.backend.transport.global.asModel
import com.velronor.merchant.domain.errors.DuplicateCodeException
import com.velronor.merchant.domain.models.Deal
import com.velronor.merchant.domain.models.NamedVoucherCodes
import com.velronor.merchant.domain.models.VoucherCodes
import com.velronor.merchant.settings.AppConfiguration
import com.velronor.merchant.settings.CountryConfiguration
import com.velronor.merchant.settings.MerchantConfiguration
import com.velronor.merchant.shared.inject.toothpick.Retrofit2ApiEmeaProvider
import com.petertackage.kotlinoptions.Option
import com.petertackage.kotlinoptions.optionOf

import io.reactivex.Single

import java.util.Date

class VoucherBackendEmea(private val apiEmeaProvider: Retrofit2ApiEmeaProvider,
                         merchantConfiguration: MerchantConfiguration,
                         private val countryConfiguration: CountryConfiguration,
                         private val superVouchers: SuperVouchers,
                         appConfiguration: AppConfiguration) : BaseRetrofit2Backend(merchantConfiguration, countryConfiguration, appConfiguration), VoucherBackend {

    override fun searchVoucherListByName(query: String): Single<List<NamedVoucherCodes>> {
        // Throws at the call instead of returning a failed Single, so a caller must catch the
        // exception directly.
        throw UnsupportedOperationException("This feature is not available in EMEA")
    }

    @Throws(DuplicateCodeException::class)
    override fun validateVoucher(voucherCodes: VoucherCodes, currentDate: Date): Single<Option<Deal>> {
        // The super-voucher check runs first, and validateSuperVoucher's result feeds
        // createSuperProduct. Single.just takes a value that is already computed, so this work
        // runs when the method is called, and any exception it raises comes out of this method
        // rather than through the Single.
        return if (superVouchers.isSuperVocher(voucherCodes)) {
            Single.just(optionOf(superVouchers.createSuperProduct(superVouchers.validateSuperVoucher(voucherCodes))))
        } else {
            // page 1 with per_page 1 asks for a single match. onlyIfTestingEnvironment() fills
            // impersonate_as_merchant_id, which Retrofit leaves out whenever that value is null.
            apiEmeaProvider.get()
                    .searchVoucher(apiCountry(), onlyIfTestingEnvironment(), apiMerchant(), voucherCodes.securityCode, 1, 1)
                    .map { it.asModel(currentDate) }
        }
    }

}
