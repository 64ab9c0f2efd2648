/*
 * Reports connectivity from the system ConnectivityManager, fetched lazily on first use, either as
 * a one-off check or as an Observable emitting the current state and then each state from
 * connectivity broadcasts.
 */
package com.velronor.merchant.backend.offline

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager

import io.reactivex.Observable

import javax.inject.Singleton

/**
 * Implementation of [NetworkStatusProvider] that uses [context] to query the connectivity and to
 * register for connectivity changes.
 */
@Singleton
class NetworkStatusProviderImpl(
    private val context: Context
) : NetworkStatusProvider {

    private val connectivityManager: ConnectivityManager by lazy {
        context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    }

    override fun isConnected(): Boolean =
        with(connectivityManager.activeNetworkInfo) {
            // Connected only when an active network exists and reports both available and
            // connected; no active network gives false.
            this != null && this.isAvailable && this.isConnected
        }

    /**
     * Each subscription registers its own receiver, and distinctUntilChanged drops a value equal
     * to the previous one, such as a broadcast repeating the initial state.
     */
    override fun isConnectedOnceAndStream(): Observable<Boolean> =
        Observable.create<Boolean> {
            it.onNext(isConnected())

            val broadcastReceiver = ConnectivityChangeReceiver { isConnected ->
                it.onNext(isConnected)
            }

            context.registerReceiver(
                broadcastReceiver,
                IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION)
            )

            // Unregistering on cancel ties the receiver to the subscription, so it does not stay
            // registered after dispose.
            it.setCancellable { context.unregisterReceiver(broadcastReceiver) }
        }
            .distinctUntilChanged()

    private inner class ConnectivityChangeReceiver(
        private val listener: (connected: Boolean) -> Unit
    ) : BroadcastReceiver() {

        override fun onReceive(context: Context, intent: Intent) {
            // Broadcasts without extras emit nothing.
            intent.extras?.also {
                // The broadcast flags a lost connection through EXTRA_NO_CONNECTIVITY
                listener(!it.getBoolean(ConnectivityManager.EXTRA_NO_CONNECTIVITY))
            }
        }
    }
}
