/*
 * Fetches MLS messages from the messages backend and hands them to NotificationsListManager,
 * serving as a push notification handler. The request runs on the io scheduler and is mapped to
 * models. It then switches to the ui scheduler before the list is shown. Callers only see
 * completion or an error.
 */
package com.velronor.merchant.mlsnotifications

import com.velronor.merchant.auth.Login
import com.velronor.merchant.backend.jsonmodels.asModel
import com.velronor.merchant.domain.errors.BackendException
import com.velronor.merchant.domain.models.Country
import com.velronor.merchant.settings.CountryConfiguration
import com.velronor.merchant.shared.inject.toothpick.Retrofit2MessagesBackendProvider
import com.velronor.merchant.shared.scheduler.SchedulerProvider
import com.velronor.merchant.sync.push.NotificationHandler
import com.velronor.merchant.sync.push.RxNotificationHandler
import io.reactivex.Completable
import timber.log.Timber

class GenericMessageHandler
constructor(
        private val backendProvider: Retrofit2MessagesBackendProvider,
        private val schedulerProvider: SchedulerProvider,
        private val notificationsManager: NotificationsListManager,
        private val countryConfiguration: CountryConfiguration,
        private val login: Login
) : NotificationHandler, RxNotificationHandler {

    // When no country is configured or the user is logged out, this completes at once with no
    // request. On failure the error is logged as a BackendException and still reaches the
    // subscriber, because doOnError does not swallow it.
    override fun handleRequest(): Completable = if (countryConfiguration.country != Country.NO_COUNTRY && login.isLoggedIn()) {
        // showMessages runs only after the success has passed downstream, on the ui scheduler.
        backendProvider.get()
                .getMlsMessages()
                .subscribeOn(schedulerProvider.io())
                .map {
                    it.asModel()
                }
                .observeOn(schedulerProvider.ui())
                .doAfterSuccess(notificationsManager::showMessages)
                .doOnError { Timber.w(BackendException.createFromException(it)) }
                .ignoreElement()
    } else {
        Completable.complete()
    }
}
