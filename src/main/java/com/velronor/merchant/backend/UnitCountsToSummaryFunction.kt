/*
 * Maps unit-count JSON to a Summary by calling its getSummary. It holds no state, so a single
 * object instance is shared.
 */
package com.velronor.merchant.backend

import com.velronor.merchant.backend.jsonmodels.JsonMerchantUnitCounts
import com.velronor.merchant.domain.models.Summary
import io.reactivex.functions.Function

internal object UnitCountsToSummaryFunction : Function<JsonMerchantUnitCounts, Summary> {

    override fun apply(it: JsonMerchantUnitCounts) = it.getSummary()
}
