/*
 * RxJava Action whose run does nothing when invoked.
 */
package com.velronor.merchant.mlsnotifications

import io.reactivex.functions.Action

internal object NoOpAction : Action {
    override fun run() {
        // no action
    }
}
