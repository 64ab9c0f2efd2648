/*
 * WorkManager worker for the periodic MLS message sync. It injects its message handler when
 * constructed and turns the handler's Completable into a work result.
 */
package com.velronor.merchant.sync

import android.content.Context

import androidx.work.RxWorker
import androidx.work.WorkerParameters

import com.velronor.merchant.mlsnotifications.GenericMessageHandler
import com.velronor.merchant.shared.inject.Dependencies

import io.reactivex.Single

class MlsMessageSyncWork(context: Context, params: WorkerParameters) : RxWorker(context, params) {
    lateinit var messageHandler: GenericMessageHandler

    init {
        // Injection happens in init because WorkManager builds the worker itself with only these
        // two parameters.
        Dependencies.injectButViews(this)
    }

    override fun createWork(): Single<Result> {
        // Completion maps to success and any error maps to failure, so an error never escapes
        // createWork.
        return messageHandler.handleRequest()
            .toSingleDefault(Result.success())
            .onErrorReturn { Result.failure() }
    }

    companion object {
        /** The unique name the periodic sync is scheduled under. */
        const val NAME = "mls_message_sync"
    }
}
