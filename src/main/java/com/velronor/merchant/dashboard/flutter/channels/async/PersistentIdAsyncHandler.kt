/*
 * Handles the Flutter call "getId" by returning the advertising ID from AdvertisingIdProvider as a
 * Single<Any>. Any other method name fails with NotImplementedError.
 */
package com.velronor.merchant.dashboard.flutter.channels.async

import android.app.Activity

import com.petertackage.kotlinoptions.None
import com.velronor.merchant.settings.AdvertisingIdProvider

import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import io.reactivex.Single

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class PersistentIdAsyncHandler @Inject constructor(
    private val advertisingIdProvider: AdvertisingIdProvider
) : AsyncChannelHandler {
    override val name = "persistentId"

    override operator fun invoke(
        context: Activity,
        methodCall: MethodCall,
        result: MethodChannel.Result
    ): Single<Any> {
        // If the ID lookup fails, the None object is emitted in place of the error, so this branch
        // always succeeds.
        return when (methodCall.method) {
            "getId" ->
                advertisingIdProvider.getAdvertisingId()
                    .map<Any> { it }
                    .onErrorReturn { None }
            else -> Single.error(NotImplementedError())
        }
    }
}
