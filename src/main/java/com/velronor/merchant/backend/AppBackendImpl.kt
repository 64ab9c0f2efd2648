/*
 * Fetches ground control commands for a device. It reads whether testing is enabled and maps that
 * to an environment label. It then queries the ground control API with the app name, that label
 * and a country code, and turns the response into commands for the given DeviceInfo. The country
 * comes from the country configuration, with the detected user country as a fallback. Failures go
 * through a BackendHttpErrorHandler built from the network status provider.
 */
package com.velronor.merchant.backend

import android.content.Context
import com.velronor.merchant.backend.offline.NetworkStatusProvider
import com.velronor.merchant.backend.transport.BackendHttpErrorHandler
import com.velronor.merchant.domain.errors.BackendException
import com.velronor.merchant.domain.models.GroundControlCommand
import com.velronor.merchant.settings.CountryConfiguration
import com.velronor.merchant.settings.FeatureConfiguration
import com.velronor.merchant.shared.i8n.CountryDetector
import com.velronor.merchant.shared.inject.toothpick.GroundControlProvider
import com.velronor.merchant.shared.utils.DeviceInfo
import io.reactivex.Single
import java.util.concurrent.Callable

class AppBackendImpl(networkUtil: NetworkStatusProvider,
                     configuration: CountryConfiguration,
                     groundControlApi: GroundControlProvider,
                     featureConfig: FeatureConfiguration) : AppBackend {

    private val configuration: CountryConfiguration = configuration

    private val groundControlApi: GroundControlProvider = groundControlApi

    private val featureConfig: FeatureConfiguration = featureConfig

    /**
     * networkUtil is used only to build this handler and is not stored anywhere else.
     */
    internal val errorHandler: BackendHttpErrorHandler = BackendHttpErrorHandler(networkUtil)

    @Throws(BackendException::class)
    override fun fetchGroundControlCommands(context: Context, deviceInfo: DeviceInfo): Single<GroundControlCommand> {
        return featureConfig.isTestingEnabled()
                .map { if (it) "enterprise" else "store" }
                .flatMap { groundControlApi.api.value.checkGroundControl("android-merchant", it, getCountryOrNull(context) ?: "") }
                .map { it.getCommands(deviceInfo) }
                .onErrorResumeNext { error -> Single.error(Callable { errorHandler.convert(error) }) }
    }

    /**
     * For example, an empty configured apiId with a detected country of "DE" returns "DE". If both
     * are empty, the result is null.
     */
    private fun getCountryOrNull(context: Context): String? {
        var country: String? = nullIfEmpty(configuration.country.apiId)

        if (country == null) {
            country = nullIfEmpty(CountryDetector(context).userCountry)
        }

        return country
    }

    private fun nullIfEmpty(s: String): String? {
        return if (s.isEmpty()) null else s
    }
}
