/*
 * Copies the required "DEAL" argument into the fragment's deal field. A missing extra throws
 * IllegalStateException, and a value that is not a Deal fails the cast.
 */
package com.velronor.merchant.impactreport.reports

import com.f2prateek.dart.Dart
import com.velronor.merchant.domain.models.Deal

object `ImpactReportLoadingFragment$$ExtraInjector` {
    @JvmStatic
    fun inject(finder: Dart.Finder, target: ImpactReportLoadingFragment, source: Any?) {
        var extra: Any? = null
        extra = finder.getExtra(source, "DEAL")
        if (extra == null) {
            throw IllegalStateException("Required extra with key 'DEAL' for field 'deal' was not found. If this extra is optional add '@Optional' annotation.")
        }
        target.deal = extra as Deal
    }
}
