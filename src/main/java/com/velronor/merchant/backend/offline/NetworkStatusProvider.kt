package com.velronor.merchant.backend.offline

import io.reactivex.Observable

/**
 * Provides with the network connectivity.
 */
interface NetworkStatusProvider {
    /**
     * Checks (once) the network connectivity.
     */
    fun isConnected(): Boolean

    /**
     * Returns an [Observable] with an initial value with the result of [isConnected] and a stream of
     * Booleans with the connectivity changes. The [Observable] is never completed and only finished
     * with `dispose`.
     */
    fun isConnectedOnceAndStream(): Observable<Boolean>
}
