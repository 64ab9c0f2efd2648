package com.velronor.merchant.sync.push

import io.reactivex.Completable

/**
 * A notification handler whose work is a Completable: handleRequest fetches and shows what is
 * new.
 */
interface RxNotificationHandler {
    fun handleRequest(): Completable
}
