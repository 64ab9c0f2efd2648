/*
 * Turns a merchant uuid into the unit-count request. It asks the backend's provider for the API on
 * each apply instead of holding one itself.
 */
package com.velronor.merchant.backend

import com.velronor.merchant.backend.jsonmodels.JsonMerchantUnitCounts
import io.reactivex.Single
import io.reactivex.functions.Function

internal class UuidToUnitCountsFunction constructor(private val backend: RedemptionBackendUSImpl) :
    Function<String, Single<JsonMerchantUnitCounts>> {

    override fun apply(uuid: String): Single<JsonMerchantUnitCounts> {
        return backend.apiUsProvider.get().getUnitCounts(uuid)
    }
}
