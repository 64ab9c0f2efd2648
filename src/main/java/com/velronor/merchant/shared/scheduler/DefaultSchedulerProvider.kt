/*
 * Supplies RxJava schedulers: the shared computation and I/O pools, the Android main thread for UI
 * work, and a tagged time scheduler.
 */
package com.velronor.merchant.shared.scheduler

import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Singleton

@Singleton
internal class DefaultSchedulerProvider : SchedulerProvider {
    override fun computation(): Scheduler {
        return Schedulers.computation()
    }

    override fun io(): Scheduler {
        return Schedulers.io()
    }

    override fun ui(): Scheduler {
        return AndroidSchedulers.mainThread()
    }

    /**
     * Delegates to TimeScheduler, which returns the computation scheduler unless its handler
     * replaces it for the given tag.
     */
    override fun time(tag: String): Scheduler {
        return TimeScheduler.time(tag)
    }
}
