/*
 * Carries a redemption status string, the bill and tip prices and a redemption time, all
 * defaulting to empty values, and turns the two prices into a domain amounts model.
 */
package com.velronor.merchant.vouchersearch.backend.transport.json

import com.velronor.merchant.backend.transport.global.JsonPrice
import com.velronor.merchant.domain.models.PurchaseAmounts

data class JsonVoucherRedemptionStatus(val status: String = "",
                                       val totalBill: JsonPrice = JsonPrice("",""),
                                       val totalTip: JsonPrice = JsonPrice("",""),
                                       val redeemedAt: String = ""
){
    /**
     * The bill goes first and the tip second, each converted by its own asModel call.
     */
    fun getAmounts() : PurchaseAmounts{
        return PurchaseAmounts(totalBill.asModel(),totalTip.asModel())
    }
}
