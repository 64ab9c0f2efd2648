/*
 * Binds UserDefaultsReader to InstrumentationUserReader in any scope that installs this module.
 */
package com.velronor.merchant.shared.inject.toothpick

import com.velronor.merchant.settings.defaults.InstrumentationUserReader
import com.velronor.merchant.settings.defaults.UserDefaultsReader

import toothpick.config.Module

class InstrumentationModule: Module() {
    init {
        bind(UserDefaultsReader::class.java).to(InstrumentationUserReader::class.java)
    }
}
