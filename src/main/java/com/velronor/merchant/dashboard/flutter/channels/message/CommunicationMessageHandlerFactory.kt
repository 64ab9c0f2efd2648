/*
 * Toothpick factory that builds CommunicationMessageHandler from the dependency graph. It reports
 * a scope annotation and directs every lookup to the root scope of whatever scope it is given, so
 * each of the handler's twelve dependencies is fetched from the root scope by class.
 */
package com.velronor.merchant.dashboard.flutter.channels.message

import com.velronor.merchant.FlavorConfig
import com.velronor.merchant.auth.AndroidAccounts
import com.velronor.merchant.auth.Login
import com.velronor.merchant.backend.transport.utils.UserAgent
import com.velronor.merchant.settings.AdvertisingIdProvider
import com.velronor.merchant.settings.AppConfiguration
import com.velronor.merchant.settings.CountryConfiguration
import com.velronor.merchant.settings.MerchantConfiguration
import com.velronor.merchant.shared.DisplayOptions
import com.velronor.merchant.shared.features.FeatureFlagProvider
import com.velronor.merchant.shared.utils.DeviceInfo
import com.velronor.merchant.shared.utils.Persistence
import toothpick.Factory
import toothpick.Scope

class `CommunicationMessageHandler$$Factory` : Factory<CommunicationMessageHandler> {

    override fun hasScopeAnnotation() = true

    /**
     * Reports no provides-singleton annotation on the target class.
     */
    override fun hasProvidesSingletonInScopeAnnotation() = false

    /**
     * Ignores the given scope's own bindings and always climbs to its root.
     */
    override fun getTargetScope(scope: Scope): Scope = scope.rootScope

    override fun createInstance(scope: Scope): CommunicationMessageHandler {
        // Dependencies are passed by name, so their order here does not need to follow the
        // constructor.
        return CommunicationMessageHandler(
            countryConfiguration = getTargetScope(scope).getInstance(CountryConfiguration::class.java),
            accounts = getTargetScope(scope).getInstance(AndroidAccounts::class.java),
            login = getTargetScope(scope).getInstance(Login::class.java),
            appConfiguration = getTargetScope(scope).getInstance(AppConfiguration::class.java),
            flavorConfig = getTargetScope(scope).getInstance(FlavorConfig::class.java),
            deviceInfo = getTargetScope(scope).getInstance(DeviceInfo::class.java),
            merchantConfiguration = getTargetScope(scope).getInstance(MerchantConfiguration::class.java),
            userAgent = getTargetScope(scope).getInstance(UserAgent::class.java),
            displayOptions = getTargetScope(scope).getInstance(DisplayOptions::class.java),
            advertisingIdProvider = getTargetScope(scope).getInstance(AdvertisingIdProvider::class.java),
            featureFlagProvider = getTargetScope(scope).getInstance(FeatureFlagProvider::class.java),
            persistence = getTargetScope(scope).getInstance(Persistence::class.java)
        )
    }
}
