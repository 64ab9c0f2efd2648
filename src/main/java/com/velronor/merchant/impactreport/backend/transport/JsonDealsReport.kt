/*
 * Wraps a list of deal report entries and converts it into an ArrayList of DealReport models,
 * using a fresh ModelMaker on each asModel call.
 */
package com.velronor.merchant.impactreport.backend.transport

import com.velronor.merchant.backend.jsonmodels.JsonNetworkModel
import com.velronor.merchant.impactreport.models.DealReport

data class JsonDealsReport(var best_of_deal_performances: MutableList<JsonDealReport>? = null) : JsonNetworkModel<ArrayList<DealReport>> {
  override fun asModel(): ArrayList<DealReport> {
    val modelMaker = ModelMaker()
    //noinspection unchecked
    return modelMaker.convert(this)
  }
}
