package com.velronor.merchant.shared.scheduler

import io.reactivex.Scheduler

/**
 * Provides access to different [Scheduler] for RxJava.
 */
interface SchedulerProvider {
    /**
     * Returns the [Scheduler] for computation or asynchronous tasks.
     */
    fun computation(): Scheduler

    /**
     * Returns the [Scheduler] for input / output purposes.
     */
    fun io(): Scheduler

    /**
     * Returns the [Scheduler] for UI tasks.
     */
    fun ui(): Scheduler

  /**
     * Returns the [Scheduler] for time tasks.
     */
    fun time(tag: String): Scheduler
}
