package com.velronor.merchant.embedding

import com.velronor.merchant.FlavorConfig
import com.velronor.merchant.settings.AdvertisingIdProvider
import com.velronor.merchant.shared.features.FeatureFlagProvider
import com.velronor.merchant.shared.ui.`MustBeLoggedInActivityWithEventBus$$MemberInjector`
import com.velronor.merchant.shared.utils.DeviceInfo
import toothpick.MemberInjector
import toothpick.Scope

/**
 * Fills the activity's injected fields from a Toothpick scope. It first runs the parent activity's
 * member injector with the same scope, so the inherited fields are set before this class's own
 * fields. It then looks up DeviceInfo, FlavorConfig, AdvertisingIdProvider and FeatureFlagProvider
 * in that scope and assigns each one to the matching lateinit field. These assignments must happen
 * before onCreate, which reads deviceInfo, flavorConfig and, through isTestDevice, the other two
 * providers.
 */
class `EmbeddedWebViewActivity$$MemberInjector` : MemberInjector<EmbeddedWebViewActivity> {

  private val superMemberInjector = `MustBeLoggedInActivityWithEventBus$$MemberInjector`()

  override fun inject(activity: EmbeddedWebViewActivity, scope: Scope) {
    superMemberInjector.inject(activity, scope)
    activity.deviceInfo = scope.getInstance(DeviceInfo::class.java)
    activity.flavorConfig = scope.getInstance(FlavorConfig::class.java)
    activity.advertisingIdProvider = scope.getInstance(AdvertisingIdProvider::class.java)
    activity.featureFlagProvider = scope.getInstance(FeatureFlagProvider::class.java)
  }

}
