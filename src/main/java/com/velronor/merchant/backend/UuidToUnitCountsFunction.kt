package com.velronor.merchant.backend

import com.velronor.merchant.backend.jsonmodels.JsonMerchantUnitCounts
import com.velronor.merchant.backend.usa.ApiUS
import io.reactivex.Single
import io.reactivex.functions.Function

internal class UuidToUnitCountsFunction constructor(private val backend: RedemptionBackendUSImpl) :
    Function<String, Single<JsonMerchantUnitCounts>> {

    override fun apply(uuid: String): Single<JsonMerchantUnitCounts> {
        // Casts the provided API to ApiUS; any other provided type fails here with
        // ClassCastException.
        return (backend.apiUsProvider.get() as ApiUS).getUnitCounts(uuid)
    }
}
