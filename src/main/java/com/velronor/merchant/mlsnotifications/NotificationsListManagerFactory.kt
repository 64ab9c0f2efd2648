/*
 * Toothpick factory for NotificationsListManager. It moves to the root scope and resolves all five
 * dependencies there. It also reports a scope annotation, matching the class's @Singleton.
 */
package com.velronor.merchant.mlsnotifications

import com.velronor.merchant.messages.MessagesController
import com.velronor.merchant.messages.MessagesInteractor
import com.velronor.merchant.shared.DisplayOptions
import com.velronor.merchant.sync.push.MessageController
import com.velronor.merchant.sync.push.NotificationMessageBuilder
import toothpick.Factory
import toothpick.Scope

class `NotificationsListManager$$Factory` : Factory<NotificationsListManager> {
    override fun hasScopeAnnotation(): Boolean = true

    override fun hasProvidesSingletonInScopeAnnotation(): Boolean = false

    /**
     * A request made from a child scope still resolves the manager's dependencies at the root
     * scope.
     */
    override fun getTargetScope(scope: Scope): Scope = scope.rootScope

    override fun createInstance(scope: Scope): NotificationsListManager {
        val targetScope = getTargetScope(scope)
        val messagesController = targetScope.getInstance(MessagesController::class.java)
        val messagesInteractor = targetScope.getInstance(MessagesInteractor::class.java)
        val messageController = targetScope.getInstance(MessageController::class.java)
        val builder = targetScope.getInstance(NotificationMessageBuilder::class.java)
        val displayOptions = targetScope.getInstance(DisplayOptions::class.java)
        // Arguments are positional and must follow the constructor's parameter order.
        return NotificationsListManager(
                messagesController,
                messagesInteractor,
                messageController,
                builder,
                displayOptions)
    }
}
