/*
 * Enables testing unconditionally in debug builds; otherwise fetches the advertising ID and
 * enables testing only when that ID appears in the feature flag provider's test device list.
 */
package com.velronor.merchant.settings

import com.velronor.merchant.FlavorConfig
import com.velronor.merchant.shared.features.FeatureFlagProvider
import com.petertackage.kotlinoptions.Option

import io.reactivex.Single

import javax.inject.Singleton

@Singleton
class FeatureConfigurationImpl(
        private val flavorConfig: FlavorConfig,
        private val advertisingIdProvider: AdvertisingIdProvider,
        private val featureFlagProvider: FeatureFlagProvider
): FeatureConfiguration {

    override fun isTestingEnabled(): Single<Boolean> =
        if (flavorConfig.isDebug()) {
            Single.just(true)
        } else {
            advertisingIdProvider.getAdvertisingId()
                .map(::verifyDeviceId)
        }

    /**
     * A missing advertising ID, such as None from a failed lookup, yields false.
     */
    private fun verifyDeviceId(option: Option<String>) = option.toNullable()?.let { deviceId ->
        featureFlagProvider.testDevices.contains(deviceId)
    } ?: false
}
