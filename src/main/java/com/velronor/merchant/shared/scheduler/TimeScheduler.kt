package com.velronor.merchant.shared.scheduler

import io.reactivex.Scheduler
import io.reactivex.schedulers.Schedulers

object TimeScheduler {
    /**
     * Volatile so a handler set on one thread is seen by time() on any other.
     */
    @Volatile
    private var timeSchedulerHandler: ((Scheduler, String) -> Scheduler)? = null

    // Returns the computation scheduler, passed through the handler when one is set.
    fun time(tag: String): Scheduler {
        return timeSchedulerHandler?.invoke(Schedulers.computation(), tag)
            ?: Schedulers.computation()
    }
}
