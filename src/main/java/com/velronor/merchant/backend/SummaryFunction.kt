/*
 * A stateless mapper that turns the unit-counts JSON model into the domain Summary by delegating
 * to its getSummary.
 */
package com.velronor.merchant.backend

import com.velronor.merchant.backend.jsonmodels.JsonMerchantUnitCounts
import com.velronor.merchant.domain.models.Summary

import io.reactivex.functions.Function

object SummaryFunction : Function<JsonMerchantUnitCounts, Summary> {
    override fun apply(it: JsonMerchantUnitCounts): Summary {
        return it.getSummary()
    }
}
