/*
 * Second step of the EMEA summary chain. It takes the merchant uuid and returns a Single
 * requesting that merchant's unit counts for the configured country.
 */
package com.velronor.merchant.backend

import com.velronor.merchant.backend.jsonmodels.JsonMerchantUnitCounts
import com.velronor.merchant.settings.CountryConfiguration

import io.reactivex.Single
import io.reactivex.functions.Function

class UnitCountsFunction(private val owner: RedemptionBackendEmeaImpl, private val countryConfiguration: CountryConfiguration) : Function<String, Single<JsonMerchantUnitCounts>> {

    /**
     * The country id is read on every call.
     */
    override fun apply(uuid: String): Single<JsonMerchantUnitCounts> =
            owner.apiEmeaProvider.get().getUnitCounts(countryConfiguration.country.apiId, uuid)

}
