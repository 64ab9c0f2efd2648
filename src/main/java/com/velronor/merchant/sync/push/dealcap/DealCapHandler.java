/*
 * Keeps the message controller, notification message builder and backend factory that a deal-cap
 * push handler is built with, as final fields assigned once in the constructor.
 */
package com.velronor.merchant.sync.push.dealcap;

import com.velronor.merchant.backend.BackendFactory;
import com.velronor.merchant.sync.push.MessageController;
import com.velronor.merchant.sync.push.NotificationHandler;
import com.velronor.merchant.sync.push.NotificationMessageBuilder;

public class DealCapHandler implements NotificationHandler {
    private final MessageController messageController;
    private final NotificationMessageBuilder builder;
    private final BackendFactory backendFactory;

    /**
     * The parameter order matches the call in DealCapHandler$$Factory, so any change to this list
     * needs the same change there.
     */
    public DealCapHandler(MessageController messageController, NotificationMessageBuilder builder,
                          BackendFactory backendFactory) {
        this.messageController = messageController;
        this.builder = builder;
        this.backendFactory = backendFactory;
    }
}
