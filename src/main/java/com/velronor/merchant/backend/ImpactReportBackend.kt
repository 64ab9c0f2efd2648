/*
 * Declares how a deal's impact report is fetched, as a Request from the JSON report to a list of
 * DealReport.
 */
package com.velronor.merchant.backend

import com.velronor.merchant.backend.core.Request
import com.velronor.merchant.domain.models.Deal
import com.velronor.merchant.impactreport.backend.transport.JsonDealsReport
import com.velronor.merchant.impactreport.models.DealReport

interface ImpactReportBackend {
    fun getReport(deal: Deal): Request<ArrayList<DealReport>, JsonDealsReport>

}
