/*
 * Sets the three lateinit fields of FakeCountryConfigProviderEMEA from the given Scope.
 */
package com.velronor.merchant.shared.inject.toothpick

import com.velronor.merchant.settings.CountryListLoader
import com.velronor.merchant.shared.tracking.UserAnalyticsTracker
import com.velronor.merchant.shared.utils.Persistance

import toothpick.MemberInjector
import toothpick.Scope

/**
 * Hand-written toothpick MemberInjector.
 *
 * Injected fields need to be added here manually.
 */
class `FakeCountryConfigProviderEMEA$$MemberInjector` : MemberInjector<FakeCountryConfigProviderEMEA> {
    /**
     * FakeCountryConfigProviderEMEA.get() passes all three fields on, so this must run before
     * get().
     */
    override fun inject(target: FakeCountryConfigProviderEMEA, scope: Scope) {
        target.persistance = scope.getInstance(Persistance::class.java)
        target.countries = scope.getInstance(CountryListLoader::class.java)
        target.tracker = scope.getInstance(UserAnalyticsTracker::class.java)
    }
}
