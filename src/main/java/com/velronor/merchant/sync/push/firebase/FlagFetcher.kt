package com.velronor.merchant.sync.push.firebase

import io.reactivex.Completable

/**
 * Fetches the remote configuration and makes it the one read from then on.
 */
interface FlagFetcher {
    fun fetch(): Completable
}
