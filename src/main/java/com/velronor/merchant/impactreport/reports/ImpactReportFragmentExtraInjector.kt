/*
 * Copies the fragment's arguments into its fields: the "REPORT" extra becomes report and the
 * "TIME" extra becomes selectedTime. Both are required, so a missing one throws
 * IllegalStateException, and a value of the wrong type fails the cast with ClassCastException.
 */
package com.velronor.merchant.impactreport.reports

import com.f2prateek.dart.Dart
import com.velronor.merchant.impactreport.models.DealsReport
import com.velronor.merchant.impactreport.models.ReportTime

object `ImpactReportFragment$$ExtraInjector` {
    @JvmStatic
    fun inject(finder: Dart.Finder, target: ImpactReportFragment, source: Any?) {
        var extra: Any? = null
        extra = finder.getExtra(source, "REPORT")
        if (extra == null) {
            throw IllegalStateException("Required extra with key 'REPORT' for field 'report' was not found. If this extra is optional add '@Optional' annotation.")
        }
        target.report = extra as DealsReport
        extra = finder.getExtra(source, "TIME")
        if (extra == null) {
            throw IllegalStateException("Required extra with key 'TIME' for field 'selectedTime' was not found. If this extra is optional add '@Optional' annotation.")
        }
        target.selectedTime = extra as ReportTime
    }
}
