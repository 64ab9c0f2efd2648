/*
 * Asynchronously decides whether testing features are enabled on this device.
 */
package com.velronor.merchant.settings

import io.reactivex.Single

interface FeatureConfiguration {
    fun isTestingEnabled() : Single<Boolean>
}
