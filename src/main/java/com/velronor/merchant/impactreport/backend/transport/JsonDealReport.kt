package com.velronor.merchant.impactreport.backend.transport

/**
 * Every metric is nullable and may be missing from a report.
 */
data class JsonDealReport(
    var aggregation: String? = null,
    var impressions: JsonImpressions? = null,
    var clicks: JsonImpressions? = null,
    var sold: JsonImpressions? = null,
    var merchant_website_referrals: JsonImpressions? = null,
    var deals_shares: JsonImpressions? = null)
