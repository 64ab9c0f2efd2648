/*
 * Fetches ground-control commands from the backend once the device is online, applies the
 * experiment variations they carry and, when the update info calls for it, opens the store update
 * suggestion screen. The no-argument checkForUpdates runs fire-and-forget, replaces its previous
 * subscription and launches the screen as a new task from the stored context. The activity variant
 * returns a Completable that completes through GroundControlListener. It completes at once when no
 * screen is shown, or later when notifyResult is called.
 */
package com.velronor.merchant.sync.groundcontrol

import android.app.Activity
import android.content.Context
import android.content.Intent

import com.velronor.merchant.backend.BackendFactory
import com.velronor.merchant.backend.offline.NetworkStatusProvider
import com.velronor.merchant.backend.transport.utils.executeWhenOnline
import com.velronor.merchant.configuration.LocalFeatureFlags
import com.velronor.merchant.domain.models.AvailableUpdate
import com.velronor.merchant.domain.models.GroundControlCommand
import com.velronor.merchant.experiments.Experiments
import com.velronor.merchant.experiments.Variations
import com.velronor.merchant.shared.scheduler.SchedulerProvider
import com.velronor.merchant.shared.utils.DeviceInfo
import com.velronor.merchant.shared.utils.plusAssign
import com.velronor.merchant.shared.utils.subscribeEx

import io.reactivex.Completable
import io.reactivex.disposables.CompositeDisposable

import timber.log.Timber

abstract class GroundController(
    protected val context: Context,
    protected val deviceInfo: DeviceInfo,
    private val backend: BackendFactory,
    private val check: OnceInAWhileCheck,
    private val variations: Variations,
    private val schedulerProvider: SchedulerProvider,
    private val networkStatusProvider: NetworkStatusProvider,
    private val localFeatureFlags: LocalFeatureFlags
) {

    /**
     * Set from each fetched update's haveToUpdate, whether or not the screen is shown. It stays
     * false until a fetch succeeds.
     */
    var isUpdateRequired: Boolean = false
        private set

    private var disposable: CompositeDisposable? = null

    open fun checkForUpdates() {
        // Clearing the old set disposes any fetch still in flight, so back-to-back calls don't
        // both deliver results.
        disposable?.clear()
        val disposable = CompositeDisposable()
        this.disposable = disposable

        // The fetch runs on the io scheduler and results are handled on the ui scheduler because
        // handling may start an activity. Errors are only logged.
        disposable += backend.appConfig.fetchGroundControlCommands(context.applicationContext, deviceInfo)!!
            .executeWhenOnline(networkStatusProvider)
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
            .subscribeEx( {
                showUpdateIfNeeded(it.updateInfo)
                checkExperiments(it.experiments)
            }, { Timber.e(it) })
    }

    /**
     * Nothing runs until the caller subscribes. Experiments are applied and the update decision is
     * made inside the Completable.
     */
    open fun checkForUpdates(activity: Activity, groundControlListener: GroundControlListener): Completable {
        return backend.appConfig
            .fetchGroundControlCommands(activity, deviceInfo)!!
            .executeWhenOnline(networkStatusProvider)
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
            .flatMapCompletable { showUpdateScreen(it, groundControlListener, activity) }
    }

    private fun showUpdateScreen(
        command: GroundControlCommand,
        listener: GroundControlListener,
        activity: Activity
    ) = Completable.create { emitter ->
        listener.subscribe { emitter.onComplete() }
        // On disposal the callback is detached, so the listener no longer holds this emitter.
        emitter.setCancellable { listener.subscribe(null) }
        // Experiments are applied before the update decision, matching the order in the
        // no-argument variant.
        checkExperiments(command.experiments)

        showUpdateIfNeeded(command.updateInfo, listener::notifyResult, activity)
    }

    private fun checkExperiments(experiments: Experiments) {
        variations.apply(experiments)
    }

    private fun showUpdateIfNeeded(update: AvailableUpdate) {
        isUpdateRequired = update.haveToUpdate()

        // && binds tighter than ||, so a forced update is always shown, while an optional one is
        // shown only when check.isMoreThanTwentyFourHours() is true. For example, haveToUpdate
        // false, shouldUpdate true and a false check means nothing is shown.
        if (update.haveToUpdate() || update.shouldUpdate() && check.isMoreThanTwentyFourHours()) {
            showToUser(update, null)
            // Recorded after each showing so that check can gate the next optional prompt.
            check.remember()
        }
    }

    private fun showUpdateIfNeeded(update: AvailableUpdate, function: () -> Unit, activity: Activity) {
        isUpdateRequired = update.haveToUpdate()

        if (update.haveToUpdate() || update.shouldUpdate() && check.isMoreThanTwentyFourHours()) {
            showToUser(update, activity)
            check.remember()
        } else {
            // When no screen opens, the callback runs at once so the waiting Completable
            // completes.
            function.invoke()
        }
    }

    private fun showToUser(update: AvailableUpdate, activity: Activity?) {
        val intent = UpdateViaStoreSuggestionActivity.getIntent(context, update)

        if (activity != null) {
            // 123 is the request code that comes back with the activity result.
            activity.startActivityForResult(intent, 123)
        } else {
            // A non-activity context needs the new-task flag to start an activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }

    /**
     * Holds at most one callback. subscribe replaces it, null clears it, and notifyResult does
     * nothing when none is set.
     */
    class GroundControlListener {
        private var notify: (() -> Unit)? = null

        fun notifyResult() {
            notify?.invoke()
        }

        fun subscribe(notify: (() -> Unit)?) {
            this.notify = notify
        }
    }
}
