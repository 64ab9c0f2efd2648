/*
 * Fills the five @Inject fields of a ReportListFragment from a Toothpick scope, using one
 * getInstance lookup per field type. The fragment's ViewHolderFactory and ReportListPreprocessor
 * come from the same scope that ReportListPreprocessor's own factory later uses for its
 * ViewHolderFactory.
 */
package com.velronor.merchant.impactreport.reports

import com.velronor.merchant.deeplinks.DeeplinkPersister
import com.velronor.merchant.settings.CountryConfiguration
import com.velronor.merchant.shared.tracking.ImpactReportTracker

import toothpick.MemberInjector
import toothpick.Scope

internal class `ReportListFragment$$MemberInjector`: MemberInjector<ReportListFragment> {

    override fun inject(target: ReportListFragment, scope: Scope) {
        target.countryConfiguration = scope.getInstance(CountryConfiguration::class.java)
        target.factory = scope.getInstance(ViewHolderFactory::class.java)
        target.preprocessor = scope.getInstance(ReportListPreprocessor::class.java)
        target.deeplinkPersister = scope.getInstance(DeeplinkPersister::class.java)
        target.tracker = scope.getInstance(ImpactReportTracker::class.java)
    }
}
