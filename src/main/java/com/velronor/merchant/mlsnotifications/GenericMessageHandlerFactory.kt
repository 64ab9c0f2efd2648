/*
 * Toothpick factory that builds a GenericMessageHandler from five dependencies looked up in the
 * scope it is given. It reports no scope annotation, and createInstance constructs a new handler
 * on each call.
 */
package com.velronor.merchant.mlsnotifications

import com.velronor.merchant.auth.Login
import com.velronor.merchant.settings.CountryConfiguration
import com.velronor.merchant.shared.inject.toothpick.Retrofit2MessagesBackendProvider
import com.velronor.merchant.shared.scheduler.SchedulerProvider
import toothpick.Factory
import toothpick.Scope

class `GenericMessageHandler$$Factory` : Factory<GenericMessageHandler> {
    /**
     * Resolves from the calling scope itself, unlike the NotificationsListManager factory, which
     * moves to the root scope.
     */
    override fun getTargetScope(scope: Scope): Scope = scope

    override fun hasProvidesSingletonInScopeAnnotation(): Boolean = false

    override fun hasScopeAnnotation(): Boolean = false

    override fun createInstance(scope: Scope): GenericMessageHandler {
        val targetScope = getTargetScope(scope)
        val retrofit2MessagesBackendProvider = targetScope.getInstance(Retrofit2MessagesBackendProvider::class.java)
        val schedulerProvider = targetScope.getInstance(SchedulerProvider::class.java)
        val notificationsManager = targetScope.getInstance(NotificationsListManager::class.java)
        val countryConfiguration = targetScope.getInstance(CountryConfiguration::class.java)
        val login = targetScope.getInstance(Login::class.java)
        // Arguments are positional and must follow the constructor's parameter order.
        return GenericMessageHandler(
                retrofit2MessagesBackendProvider,
                schedulerProvider,
                notificationsManager,
                countryConfiguration,
                login)
    }
}
