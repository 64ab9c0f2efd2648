/*
 * One report entry: an aggregation label plus five impression-shaped breakdowns, each of them
 * nullable.
 */
package com.velronor.merchant.impactreport.backend.transport

data class JsonDealReport(
    var aggregation: String? = null,
    val impressions: JsonImpressions? = null,
    val clicks: JsonImpressions? = null,
    val sold: JsonImpressions? = null,
    val merchant_website_referrals: JsonImpressions? = null,
    val deals_shares: JsonImpressions? = null)
