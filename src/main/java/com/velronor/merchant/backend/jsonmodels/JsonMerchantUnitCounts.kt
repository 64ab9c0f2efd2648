/*
 * Builds a Summary from the first unit-count entry whose inventorySystemId is "vouchers", or
 * returns Summary.asOverall(0, 0, Money.NO_PRICE) when there is no such entry.
 */
package com.velronor.merchant.backend.jsonmodels

import com.velronor.merchant.domain.models.Money
import com.velronor.merchant.domain.models.Summary

data class JsonMerchantUnitCounts(
    private val unitCounts: List<JsonUnitCountsItem> = emptyList(),
    private val activeDealCount: Int = 0
) {
    fun getSummary(): Summary {
        return unitCounts.firstOrNull {
            it.inventorySystemId == "vouchers"
        }?.run {
            // This return exits getSummary directly. Unredeemed units add the expired and
            // unexpired counts, so 3 and 5 give 8.
            return Summary(
                dealId = "",
                unitsSold = sold,
                unitsRedeemed = redeemed,
                unitsUnredeemedRaw = unredeemedAndExpired + unredeemedAndNotExpired,
                totalEarnings = Money.NO_PRICE,
                averageAmountSpend = Money.NO_PRICE
            )
        } ?: Summary.asOverall(0, 0, Money.NO_PRICE)
    }
}
