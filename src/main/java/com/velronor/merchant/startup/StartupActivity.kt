/*
 * Splash activity that runs the startup pipeline and passes the resulting State to navigation.
 * onCreate subscribes to a Single that checks for updates, fetches remote flags and shows release
 * notes. It then resolves the logged-in state and lets push-notification and then deep-link data
 * in the current intent override it, holding the result back for at least the splash delay.
 * Failures show a retry dialog that resubscribes the whole chain, while unauthorized errors go to
 * Okta login and the close button finishes the activity. The one disposable is replaced on each
 * restart, which merchant events trigger between onResume and onPause, and is disposed in
 * onDestroy.
 */
package com.velronor.merchant.startup

import android.content.Intent
import android.os.Bundle

import com.velronor.merchant.FlavorConfig
import com.velronor.merchant.MerchantApplication
import com.velronor.merchant.auth.AndroidAccounts
import com.velronor.merchant.auth.Login
import com.velronor.merchant.backend.transport.utils.isUnauthorized
import com.velronor.merchant.deeplinks.DeeplinksHandler
import com.velronor.merchant.domain.errors.OfflineException
import com.velronor.merchant.domain.events.MerchantChangeFailed
import com.velronor.merchant.domain.events.MerchantDataUpdateEvent
import com.velronor.merchant.login.LoginController
import com.velronor.merchant.navigation.StaffMode
import com.velronor.merchant.releasenotes.ReleaseNotes
import com.velronor.merchant.settings.CountryConfiguration
import com.velronor.merchant.settings.MerchantConfiguration
import com.velronor.merchant.shared.annotations.EventCallback
import com.velronor.merchant.shared.features.FeatureFlagProvider
import com.velronor.merchant.shared.inject.base.InjectedActivity
import com.velronor.merchant.shared.tracking.AnalyticsEvent
import com.velronor.merchant.shared.tracking.AnalyticsTracker
import com.velronor.merchant.shared.utils.Persistence
import com.velronor.merchant.startup.State.ActionableState
import com.velronor.merchant.sync.groundcontrol.GroundController

import de.greenrobot.event.EventBus

import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import io.reactivex.functions.BiFunction

import com.velronor.redemption.R

import timber.log.Timber

import java.util.concurrent.TimeUnit

class StartupActivity : InjectedActivity() {
    companion object {
        /**
         * Request code for the country-change screen; onActivityResult forwards its result to
         * groundControlListener.
         */
        internal const val REQUEST_CODE_COUNTRY_CHANGE = 123
        /**
         * retryCount must exceed this, so the retry press on the third counted failure logs out
         * instead of retrying (3 > 2).
         */
        private const val NUM_OF_ATTEMPTS_BEFORE_OKTA = 2
        /**
         * Minimum splash time; waitFor zips the chain with a timer of this length.
         */
        private const val SPLASH_DELAY_IN_MS = 400L
    }

    lateinit var login: Login
    lateinit var groundController: GroundController
    lateinit var flavor: FlavorConfig
    lateinit var startupInteractor: StartupInteractor
    lateinit var loginController: LoginController
    lateinit var pushNotificationHandler: PushNotificationHandler
    lateinit var merchantConfiguration: MerchantConfiguration
    lateinit var countryConfiguration: CountryConfiguration
    lateinit var featureFlagProvider: FeatureFlagProvider
    lateinit var releaseNotes: ReleaseNotes
    lateinit var persistence: Persistence
    lateinit var analytics: AnalyticsTracker
    lateinit var accounts: AndroidAccounts
    lateinit var deeplinkHandler: DeeplinksHandler
    lateinit var eventBus: EventBus
    lateinit var staffMode: StaffMode

    /**
     * Holds the current startup subscription; requestStartup replaces it and onDestroy disposes
     * it.
     */
    private var disposable: Disposable? = null
    /**
     * The same listener instance is passed to every checkForUpdates call and notified from
     * onActivityResult.
     */
    private val groundControlListener = GroundController.GroundControlListener()
    /**
     * Counts failures other than OfflineException; requestStartup does not reset it, so the count
     * carries over restarts.
     */
    private var retryCount: Int = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Observed on the UI thread because handleNavigation shows dialogs and starts activities;
        // errors that get past handleError are only logged.
        disposable = startup()
                .observeOn(schedulerProvider.ui())
                .subscribe(
                        { this.handleNavigation(it) },
                        { Timber.e(it, "Startup failed") }
                )
    }

    override fun onResume() {
        super.onResume()
        // Registered only while resumed, so merchant events sent while paused do not restart
        // startup.
        eventBus.register(this,
                MerchantApplication.EVENT_PRIORITY_ACTIVITY)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Startup steps read intent when they run, so steps not yet reached see the new extras;
        // nothing restarts here.
        this.intent = intent
    }

    private fun startup(): Single<out State>{
        return getStartupObserver()
    }

    private fun getStartupObserver(): Single<State> {
        // Order matters: update check, flags and release notes run first, then the logged-in state
        // is picked, a push notification may replace it, and a deep link may replace both.
        return checkForUpdates()
                .andThenFetchRemoteConfiguration()
                .andThenShowReleaseNotes()
                .getLoggedInUserState()
                .andThenHandlePushNotifications()
                .andThenHandleDeepLink()
                .waitFor(SPLASH_DELAY_IN_MS)
                .handleError()
    }

    /**
     * retryWhen resubscribes the whole upstream chain each time the retry dialog emits;
     * unauthorized errors skip the dialog and end retrying so onErrorReturn can map them to Okta
     * login.
     */
    private fun Single<State>.handleError(): Single<State> = retryWhen {
        it.flatMap {
            Timber.e(it)
            if (isUnauthorized(it)) {
                Flowable.error(it)
            } else {
                // Offline failures do not count toward the logout threshold.
                if (it !is OfflineException) retryCount += 1
                // The dialog's success triggers a resubscribe, and its close button ends retrying
                // with CloseAppThrowable.
                showRetryAlert(it).toFlowable()
            }
        }
    }.onErrorReturn {
        // Close becomes State.Finish and unauthorized becomes Okta login; anything else is
        // rethrown to the subscriber's error logger.
        when {
            it is StartupError.CloseAppThrowable -> State.Finish
            isUnauthorized(it) -> State.ActionableState.OktaLogin.create(this@StartupActivity, countryConfiguration.country)
            else -> throw it
        }
    }

    internal fun redirectingToLogin() =
            if (retryCount > NUM_OF_ATTEMPTS_BEFORE_OKTA) {
                login.logout(this)
                handleNavigation(ActionableState.Login.create(this, intent))
                true
            } else {
                false
            }

    /**
     * Subscribed on the UI scheduler because the dialog is built and shown inside create.
     */
    internal fun showRetryAlert(e: Throwable) =
            Single.create<Unit> {
                // The title shows the numeric code, e.g. 9002 for a wrapped update-check failure,
                // and the dialog cannot be cancelled, so only its two buttons settle the Single.
                val dialog = alerts.createDialog(this)
                        .setTitle(e.getErrorCode().toString())
                        .setMessage(e.getMessage())
                        .setPositiveButton(R.string.error_request_fail_retry_action) { _, _ ->
                            if (!redirectingToLogin()) {
                                it.onSuccess(Unit)
                                trackErrorAlertClicks("retry")
                            }
                        }
                        .setNegativeButton(R.string.payments_signature_close) { _, _ ->
                            it.onError(StartupError.CloseAppThrowable(Throwable("close app button pressed on retry dialog")))
                            trackErrorAlertClicks("close_app")
                        }
                        .setCancelable(false)
                        .show()
                // Dismisses the dialog when the chain is disposed, as in requestStartup or
                // onDestroy.
                it.setCancellable { dialog.dismiss() }
            }.subscribeOn(schedulerProvider.ui())


    internal fun trackErrorAlertClicks(buttonName: String) = analytics.log(
            this,
            AnalyticsEvent(buttonName, "click", "StartupActivityErrorAlert", null)
    )

    /**
     * Offline errors get the no-network text; every other error gets the generic retry text.
     */
    internal fun Throwable.getMessage() = if (this is OfflineException) {
        R.string.general_error_error_no_network
    } else {
        R.string.error_request_fail_retry_message
    }

    /**
     * The code comes from OfflineException or StartupError; any other throwable shows 9999.
     */
    internal fun Throwable.getErrorCode() = if (this is OfflineException) {
        this.code
    } else if (this is StartupError) {
        this.code
    } else {
        9999
    }

    /**
     * Emits State.Unknown as the seed that later steps replace. Update-check errors are wrapped so
     * they can be told apart; offline and unauthorized errors pass as they are, for handleError.
     */
    private fun checkForUpdates(): Single<State> {
        return groundController
                .checkForUpdates(this, groundControlListener)
                .onErrorResumeNext { Completable.error(if (it is OfflineException || isUnauthorized(it)) it else StartupError.GroundControlThrowable(it)) }
                .toSingle { State.Unknown }
    }

    /**
     * The flag fetch is capped at one second on the computation scheduler. A timeout counts as
     * completion and the state passes through, while a real fetch error becomes
     * FireBaseRemoteConfigurationThrowable, code 9003.
     */
    private fun Single<State>.andThenFetchRemoteConfiguration() = flatMap { state ->
        flagFetcher
                .fetch()
                .timeout(1, TimeUnit.SECONDS, schedulerProvider.computation(), Completable.complete())
                .onErrorResumeNext { Completable.error(StartupError.FireBaseRemoteConfigurationThrowable(it)) }
                .toSingleDefault(state)
    }

    private fun Single<State>.andThenShowReleaseNotes() =
            flatMap {
                state ->
                releaseNotes
                        .showIfNeeded(this@StartupActivity)
                        .toSingleDefault(state)
            }

    private fun Single<out State>.andThenHandlePushNotifications() =
            map {
                // Reads the activity's current intent at the moment this step runs.
                state -> pushNotificationHandler.handleNotification(state, intent)}

    private fun Single<out State>.andThenHandleDeepLink() =
            map {
                // Any URI data on the intent overrides the state chosen so far, including a
                // push-notification result.
                state ->
                    val data = intent?.data
                    if(data != null) {
                        ActionableState.DeepLink.create(this@StartupActivity, data.toString())
                    } else {
                        state
                    }
            }

    private fun Single<State>.getLoggedInUserState() =
            map {
                // Logged-out users always go to Login; with the Unknown seed, a logged-in user
                // gets NewDashboardG2 from StartupInteractor.
                state ->
                if (!login.isLoggedIn) {
                    ActionableState.Login.create(this@StartupActivity, intent)
                } else {
                    startupInteractor.getLoggedInUserState(state, intent)
                }
            }

    private fun handleNavigation(state: State) {
        when {
            // Unknown means no step chose a destination, which is treated as an illegal state.
            state == State.Unknown -> throw IllegalStateException("Unknown state")
            state == State.UnHandledDeepLink -> {
                // The callback given to each deep-link dialog reruns the full startup flow.
                deeplinkHandler.showUnHandledDeepLinkDialog(this) {
                    requestStartup()
                }
            }
            state == State.NoAccessDeepLink -> {
                deeplinkHandler.showNoAccessDeepLinkDialog(this) {
                    requestStartup()
                }
            }
            state == State.Finish -> finish()
            // Only ActionableState values navigate; a state matching no branch does nothing.
            state is State.ActionableState -> navigateTo(state)
        }
    }

    @SuppressWarnings("unused")
    @EventCallback
    fun onEventMainThread(event: MerchantDataUpdateEvent) {
        // A merchant data update restarts startup from the update check.
        requestStartup()
    }

    // Restarts the startup flow when changing the merchant failed.
    @SuppressWarnings("unused")
    @EventCallback
    fun onEventMainThread(event: MerchantChangeFailed) {
        requestStartup()
    }

    private fun requestStartup() {
        // Disposing first cancels any chain in flight and dismisses an open retry dialog before
        // the new subscription starts.
        disposable?.dispose()
        disposable = null

        disposable = startup()
                .observeOn(schedulerProvider.ui())
                .subscribe(
                        { this.handleNavigation(it) },
                        { Timber.e(it, "Startup failed") }
                )
    }

    private fun <R> Single<R>.waitFor(delayInMillis: Long): Single<R> =
            Single.zip(this, delay(delayInMillis), BiFunction<R, Long, R> { state, _ -> state })

    private fun delay(delayInMillis: Long): Single<Long> =
            Single.timer(delayInMillis, TimeUnit.MILLISECONDS, schedulerProvider.time("SPLASH_DELAY"))

    private fun navigateTo(state: ActionableState) {
        // The splash finishes once the target activity has been started.
        startupInteractor.handleNavigation(this, state)
        finish()
    }

    override fun onPause() {
        eventBus.unregister(this)
        super.onPause()
    }

    override fun onDestroy() {
        // Disposal also dismisses any open retry dialog through its cancellable.
        disposable?.dispose()
        disposable = null
        super.onDestroy()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            REQUEST_CODE_COUNTRY_CHANGE -> {
                // Only the country-change request is handled; other request codes are ignored.
                groundControlListener.notifyResult()
            }
        }
    }

}
