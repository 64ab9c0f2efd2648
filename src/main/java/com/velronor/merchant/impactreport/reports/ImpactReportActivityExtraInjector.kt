/*
 * Copies the optional TIME, REPORT, DEAL and DEAL_ID extras onto the activity's fields. A missing
 * extra leaves its field at the default. A present extra is cast to the field's type, so a value
 * of another type throws ClassCastException.
 */
package com.velronor.merchant.impactreport.reports

import com.f2prateek.dart.Dart
import com.velronor.merchant.domain.models.Deal
import com.velronor.merchant.impactreport.models.DealsReport
import com.velronor.merchant.impactreport.models.ReportTime

object `ImpactReportActivity$$ExtraInjector` {

    @JvmStatic
    fun inject(finder: Dart.Finder, target: ImpactReportActivity, source: Any) {
        val extraTime = finder.getExtra(source, "TIME")
        if (extraTime != null) {
            target.selectedTime = extraTime as ReportTime
        }

        val extraReport = finder.getExtra(source, "REPORT")
        if (extraReport != null) {
            target.report = extraReport as DealsReport
        }

        val extraDeal = finder.getExtra(source, "DEAL")
        if (extraDeal != null) {
            target.deal = extraDeal as Deal
        }

        val extraDealId = finder.getExtra(source, "DEAL_ID")
        if (extraDealId != null) {
            target.dealId = extraDealId as String
        }
    }
}
