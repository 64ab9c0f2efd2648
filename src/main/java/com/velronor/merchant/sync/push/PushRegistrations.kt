/*
 * Clears pending push notifications by asking MessageController to acknowledge all of them.
 * schedulerProvider is set by field injection after construction.
 */
package com.velronor.merchant.sync.push

import com.velronor.merchant.shared.scheduler.SchedulerProvider

import javax.inject.Inject

class PushRegistrations @Inject constructor(private val messageController: MessageController) {

    @Inject
    lateinit var schedulerProvider: SchedulerProvider

    fun clearAllPendingNotifications() {
        messageController.acknowledgeAll()
    }
}
