/*
 * Keeps the message controller and notification message builder that a payments push handler is
 * built with, assigned once in the constructor.
 */
package com.velronor.merchant.sync.push.payments;

import com.velronor.merchant.sync.push.MessageController;
import com.velronor.merchant.sync.push.NotificationHandler;
import com.velronor.merchant.sync.push.NotificationMessageBuilder;

public class PaymentsHandler implements NotificationHandler {
    private final MessageController messageController;
    private final NotificationMessageBuilder builder;

    /**
     * The argument order must match the call in PaymentsHandler$$Factory.
     */
    public PaymentsHandler(MessageController messageController, NotificationMessageBuilder builder) {
        this.messageController = messageController;
        this.builder = builder;
    }
}
