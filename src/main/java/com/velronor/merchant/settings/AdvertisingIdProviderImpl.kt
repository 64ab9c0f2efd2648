/*
 * Looks up the Google Play services advertising ID on the computation scheduler, turns any lookup
 * failure or missing ID into None, and remembers the latest result for callers that need it
 * synchronously.
 */
package com.velronor.merchant.settings

import android.content.Context

import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.velronor.merchant.shared.scheduler.SchedulerProvider
import com.petertackage.kotlinoptions.None
import com.petertackage.kotlinoptions.Option
import com.petertackage.kotlinoptions.Some
import com.petertackage.kotlinoptions.optionOf

import io.reactivex.Single

import javax.inject.Singleton

@Singleton
class AdvertisingIdProviderImpl(
        private val context: Context,
        private val schedulerProvider: SchedulerProvider
): AdvertisingIdProvider {
    /**
     * Stays null until a fetch completes, and goes back to null whenever a later fetch yields
     * None.
     */
    override var cachedAdvertisingId: String? = null

    override fun getAdvertisingId(): Single<Option<String>> = Single.fromCallable(::fetchAdvertisingId)
            .subscribeOn(schedulerProvider.computation())
            .doOnSuccess { cachedAdvertisingId = it.toNullable() }

    private fun fetchAdvertisingId(): Option<String> {
        // Catching Exception keeps lookup failures out of the Single's error path, so callers just
        // receive None.
        val info: Option<AdvertisingIdClient.Info> = try {
            optionOf(AdvertisingIdClient.getAdvertisingIdInfo(context))
        } catch (e: Exception) {
            None
        }
        return when (info) {
            is Some -> optionOf(info.value.id)
            is None -> None
        }
    }
}
