/*
 * Copies the "REPORTS" and "TIME" extras from a source object into a ReportListFragment through a
 * Dart finder, in that order.
 */
package com.velronor.merchant.impactreport.reports

import com.f2prateek.dart.Dart
import com.velronor.merchant.impactreport.models.DealsReport
import com.velronor.merchant.impactreport.models.ReportTime

internal object `ReportListFragment$$ExtraInjector` {

    @JvmStatic
    fun inject(finder: Dart.Finder, target: ReportListFragment, source: Any) {
        val reports: Any? = finder.getExtra(source, "REPORTS")
        // A missing extra throws IllegalStateException. A wrong type fails at the cast. If only
        // "TIME" is missing, reports has already been assigned when the exception is thrown.
        if (reports == null) {
            throw IllegalStateException("Required extra with key 'REPORTS' for field 'reports' was not found. If this extra is optional add '@Optional' annotation.")
        }
        target.reports = reports as DealsReport

        val timeslot: Any? = finder.getExtra(source, "TIME")
        if (timeslot == null) {
            throw IllegalStateException("Required extra with key 'TIME' for field 'timeslot' was not found. If this extra is optional add '@Optional' annotation.")
        }
        target.timeslot = timeslot as ReportTime
    }
}
