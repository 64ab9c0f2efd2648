/*
 * RxJava error consumer that discards every Throwable it receives.
 */
package com.velronor.merchant.mlsnotifications

import io.reactivex.functions.Consumer

internal object IgnoreErrorConsumer : Consumer<Throwable> {
    override fun accept(throwable: Throwable) {
        // no action
    }
}
