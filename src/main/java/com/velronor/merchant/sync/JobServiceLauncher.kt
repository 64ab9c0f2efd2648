package com.velronor.merchant.sync

/**
 * Schedules the app's background jobs.
 */
interface JobServiceLauncher {
    /**
     * Schedules the periodic MLS message sync; an already scheduled sync is kept.
     */
    fun scheduleMessageSync()
}
