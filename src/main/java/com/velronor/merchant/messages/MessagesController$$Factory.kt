/*
 * Lets Toothpick build a MessagesController by fetching each of its ten constructor dependencies,
 * by class, from the scope the request is made in. Neither the factory nor the controller is tied
 * to a scope, so no instance is cached and each request builds a new controller. That controller
 * gets whatever resources, backends, configurations, persistence, schedulers, network status and
 * merchant type interactor that scope provides.
 */
package com.velronor.merchant.messages

import android.content.res.Resources
import com.velronor.merchant.backend.BackendFactory
import com.velronor.merchant.backend.offline.NetworkStatusProvider
import com.velronor.merchant.settings.CountryConfiguration
import com.velronor.merchant.settings.FeatureUsageConfiguration
import com.velronor.merchant.settings.MerchantConfiguration
import com.velronor.merchant.shared.inject.toothpick.Retrofit2MessagesBackendProvider
import com.velronor.merchant.shared.scheduler.SchedulerProvider
import com.velronor.merchant.shared.utils.Persistance
import com.velronor.merchant.startup.MerchantTypeInteractor
import toothpick.Factory
import toothpick.Scope

/**
 * Toothpick factory that builds MessagesController by looking up each constructor dependency in
 * the requesting scope.
 */
class `MessagesController$$Factory` : Factory<MessagesController> {

  /**
   * Returning the given scope means dependencies are resolved wherever the controller is asked
   * for, not in a fixed parent scope.
   */
  override fun getTargetScope(scope: Scope) = scope

  override fun createInstance(scope: Scope) =
      MessagesController(
          resources = scope.getInstance(Resources::class.java),
          backendFactory = scope.getInstance(BackendFactory::class.java),
          backendProvider = scope.getInstance(Retrofit2MessagesBackendProvider::class.java),
          featureUsageConfiguration = scope.getInstance(FeatureUsageConfiguration::class.java),
          merchantConfiguration = scope.getInstance(MerchantConfiguration::class.java),
          persistance = scope.getInstance(Persistance::class.java),
          schedulerProvider = scope.getInstance(SchedulerProvider::class.java),
          networkStatus = scope.getInstance(NetworkStatusProvider::class.java),
          countryConfiguration = scope.getInstance(CountryConfiguration::class.java),
          merchantTypeInteractor = scope.getInstance(MerchantTypeInteractor::class.java)
      )

  /**
   * Not scoped, so each request builds a new controller.
   */
  override fun hasProvidesSingletonInScopeAnnotation() = false

  /**
   * With no scope annotation, the scope returned by getTargetScope is used as it is.
   */
  override fun hasScopeAnnotation() = false
}
