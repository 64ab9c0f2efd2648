package com.velronor.merchant.sync

import android.content.Context

import androidx.work.Configuration
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager

import java.util.concurrent.TimeUnit

/**
 * Hands the background jobs to WorkManager.
 */
class JobServiceLauncherImpl(private val context: Context) : JobServiceLauncher {

    override fun scheduleMessageSync() {
        // WorkManager starts itself through the start-up provider that manifest merging adds; the
        // manifest here has none, so it is started on first use.
        if (!WorkManager.isInitialized()) {
            WorkManager.initialize(context, Configuration.Builder().build())
        }
        // 15 minutes is the shortest period WorkManager allows.
        val request = PeriodicWorkRequest.Builder(MlsMessageSyncWork::class.java, 15, TimeUnit.MINUTES).build()
        WorkManager.getInstance(context)
                .enqueueUniquePeriodicWork(MlsMessageSyncWork.NAME, ExistingPeriodicWorkPolicy.KEEP, request)
    }
}
