/*
 * Builds AccountChannelHandler for the Toothpick injector. Every constructor dependency comes from
 * the root scope, whatever scope the request was made in. The flags report a scope annotation,
 * matching @Singleton on the class, and no provides-singleton annotation.
 */
package com.velronor.merchant.dashboard.flutter.channels.method

import com.velronor.merchant.auth.AndroidAccounts
import com.velronor.merchant.auth.Login
import com.velronor.merchant.auth.MerchantAccounts
import com.velronor.merchant.settings.CountryConfiguration
import com.velronor.merchant.settings.MerchantConfiguration
import com.velronor.merchant.shared.utils.Persistence
import com.velronor.merchant.sync.JobServiceLauncher
import com.velronor.merchant.sync.push.PushRegistrations

import toothpick.Factory
import toothpick.Scope

class `AccountChannelHandler$$Factory` : Factory<AccountChannelHandler> {
  override fun hasScopeAnnotation() = true

  /**
   * Any scope passed in resolves to its root, so all eight dependencies share one scope.
   */
  override fun getTargetScope(scope: Scope): Scope = scope.rootScope

  override fun hasProvidesSingletonInScopeAnnotation() = false

  override fun createInstance(scope: Scope): AccountChannelHandler {
    val targetScope = getTargetScope(scope)
    return AccountChannelHandler(
        targetScope.getInstance(MerchantConfiguration::class.java),
        targetScope.getInstance(CountryConfiguration::class.java),
        targetScope.getInstance(AndroidAccounts::class.java),
        targetScope.getInstance(Login::class.java),
        targetScope.getInstance(PushRegistrations::class.java),
        targetScope.getInstance(JobServiceLauncher::class.java),
        targetScope.getInstance(MerchantAccounts::class.java),
        targetScope.getInstance(Persistence::class.java)
    )
  }
}
