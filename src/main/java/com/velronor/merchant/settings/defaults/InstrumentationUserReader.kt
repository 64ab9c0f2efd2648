/*
 * Names the instrumentation defaults JSON asset for the inherited UserDefaultsReader, which
 * receives the AssetReader.
 */
package com.velronor.merchant.settings.defaults

import com.velronor.merchant.shared.utils.AssetReader

import javax.inject.Singleton

@Singleton
class InstrumentationUserReader(assetReader: AssetReader) : UserDefaultsReader(assetReader) {
    override fun getUserDefaultsFile(): String = "InstrumentationUserDefaults.json"
}
