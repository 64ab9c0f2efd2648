/*
 * Base activity that injects its dependencies from a named scope on creation and releases them on
 * destroy. While resumed it watches connectivity and shows an indefinite, dismissible snackbar
 * when offline, dismissing it on reconnect or when the subscription ends. The connectivity
 * subscription lives in a CompositeDisposable created in onResume and cleared in onPause, so each
 * resume starts a fresh one. Each onStart reports the screen to the tracker. The @Inject fields
 * are lateinit, so inject() must have filled them before onResume or onStart reads them.
 */
package com.velronor.merchant.shared.inject.base

import android.os.Bundle
import android.view.View

import androidx.annotation.CallSuper

import com.google.android.material.snackbar.Snackbar
import com.velronor.merchant.backend.offline.NetworkStatusProvider
import com.velronor.merchant.configuration.LocalFeatureFlags
import com.velronor.merchant.shared.inject.Dependencies
import com.velronor.merchant.shared.inject.Unbinder
import com.velronor.merchant.shared.scheduler.SchedulerProvider
import com.velronor.merchant.shared.tracking.AutoScreenTracker
import com.velronor.merchant.shared.ui.Alerts
import com.velronor.merchant.shared.ui.TitleUtil
import com.velronor.merchant.shared.utils.plusAssign
import com.velronor.merchant.shared.utils.subscribeEx
import com.velronor.merchant.sync.push.firebase.FlagFetcher
import com.velronor.redemption.R

import de.jodamob.android.autolayout.AutoLayoutActivity

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

import timber.log.Timber

import java.util.concurrent.TimeUnit

import javax.inject.Inject

abstract class InjectedActivity : AutoLayoutActivity() {

  /**
   * Scope name that inject() passes to Dependencies.inject; subclasses override it to draw from
   * another scope.
   */
  protected open val scope: String
    get() = "DEFAULT_SCOPE"

  /**
   * Holds the handle that inject() returns; the NO_UNBINDER default lets onDestroy call unBind
   * without a null check.
   */
  private var unbinder = Unbinder.NO_UNBINDER

  @Inject lateinit var networkStatusProvider: NetworkStatusProvider
  @Inject lateinit var screenTracker: AutoScreenTracker
  @Inject lateinit var localFeatureFlags: LocalFeatureFlags
  @Inject lateinit var schedulerProvider: SchedulerProvider
  @Inject lateinit var alerts: Alerts
  @Inject lateinit var flagFetcher: FlagFetcher

  private var disposables: CompositeDisposable? = null

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // Injection runs right after super.onCreate, before any later lifecycle method reads the
    // injected fields.
    unbinder = inject()
    TitleUtil.setTitle(this, title)
  }

  override fun onResume() {
    super.onResume()
    // Each resume gets a new container; onPause clears and drops it, so the subscription lives
    // only between resume and pause.
    disposables = CompositeDisposable().apply {
      this += enableNetworkStatusNotifications()
    }
  }

  private fun enableNetworkStatusNotifications(): Disposable {
    // The snackbar is anchored to the content root and built once per subscription, so onNext only
    // shows or dismisses that one instance.
    val root = findViewById<View>(android.R.id.content)!!
    val bar = makeDismissibleSnackbar(root, R.string.general_error_error_no_network)

    // Status is read on the io scheduler, debounced by one second so brief flaps don't toggle the
    // snackbar, then handled on the ui scheduler; errors are only logged.
    return networkStatusProvider.isConnectedOnceAndStream()
      .subscribeOn(schedulerProvider.io())
      .debounce(1, TimeUnit.SECONDS, schedulerProvider.time("OFFLINE_SNACKBAR_DEBOUNCE"))
      .observeOn(schedulerProvider.ui())
      .subscribeEx(
        onNext = { isConnected ->
          if (isConnected) bar.dismiss()
          else bar.show()
        },
        onError = { throwable ->
          Timber.e(throwable, "Cannot check connectivity")
        },
        onComplete = {},
        onDispose = { bar.dismiss() }
      )
  }

  override fun onPause() {
    super.onPause()
    // Clearing disposes the subscription, and its onDispose dismisses any visible snackbar.
    disposables?.clear()
    disposables = null
  }

  private fun makeDismissibleSnackbar(v: View, res: Int): Snackbar {
    return alerts.makeSnackbar(v, res).apply {
      // Indefinite duration keeps the offline notice up until reconnection or the dismiss action.
      duration = Snackbar.LENGTH_INDEFINITE
      setAction(R.string.general_general_dismiss) { dismiss() }
    }
  }

  override fun onStart() {
    super.onStart()
    screenTracker.trackPage(this)
  }

  /**
   * Overrides must call super so that this activity's own fields are injected and the unbinder is
   * returned.
   */
  @CallSuper
  protected open fun inject(): Unbinder {
    return Dependencies.inject(this, scope)
  }

  override fun onDestroy() {
    // Releases what inject() bound before the superclass tears the activity down.
    unbinder.unBind()
    super.onDestroy()
  }
}
