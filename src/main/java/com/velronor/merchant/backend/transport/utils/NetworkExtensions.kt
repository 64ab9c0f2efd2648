package com.velronor.merchant.backend.transport.utils

import com.velronor.merchant.backend.offline.NetworkStatusProvider
import com.velronor.merchant.domain.errors.OfflineException

import io.reactivex.Completable
import io.reactivex.Single

/**
 * Runs the call only when the network is connected; otherwise it fails
 * with an OfflineException.
 *
 * @param networkUtil provider of the current connectivity state
 * @return {@link Single<T>}
 */
fun <T> Single<T>.executeWhenOnline(networkUtil: NetworkStatusProvider): Single<T> {
    // Only the first connectivity value is used, so a later reconnect does not retry. When
    // offline, the source is never subscribed.
    return networkUtil
            .isConnectedOnceAndStream()
            .firstOrError()
            .flatMap { isConnected ->
                if (isConnected) {
                    this
                } else {
                    // Throwing inside flatMap makes the Single fail with OfflineException.
                    throw OfflineException()
                }
            }
}

fun Completable.executeWhenOnline(networkUtil: NetworkStatusProvider): Completable {
    return networkUtil
            .isConnectedOnceAndStream()
            .firstOrError()
            .flatMapCompletable { isConnected ->
                if (isConnected) {
                    this
                } else {
                    throw OfflineException()
                }
            }
}
