/*
 * Subclasses CountryListLoader so that any injection point expecting that loader can receive one
 * that forwards every lookup to the parent with a fixed id, leaving all other inherited behaviour
 * unchanged.
 */
package com.velronor.merchant.validation

import com.velronor.merchant.domain.models.Country
import com.velronor.merchant.settings.CountryListLoader
import com.velronor.merchant.settings.defaults.UserDefaultsReader

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class FakeCountryListLoader @Inject
constructor(reader: UserDefaultsReader) : CountryListLoader(reader) {

    // Always resolves to the US country, whatever id is requested.
    override fun getCountryForId(id: String): Country {
        return super.getCountryForId("US")
    }
}
