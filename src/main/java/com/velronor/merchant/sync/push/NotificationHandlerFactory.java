/*
 * Holds what notification handlers need: a Context, the MessageController, the
 * NotificationMessageBuilder and BackendFactory, all final and set in the constructor.
 * mlsGenericMessageHandler is not final because member injection assigns it after construction.
 */
package com.velronor.merchant.sync.push;

import android.content.Context;

import com.velronor.merchant.backend.BackendFactory;
import com.velronor.merchant.mlsnotifications.GenericMessageHandler;

public class NotificationHandlerFactory {
    private final Context context;
    private final MessageController messageController;
    private final NotificationMessageBuilder messageBuilder;
    private final BackendFactory backendFactory;

    /**
     * Null until the member injector runs on this object.
     */
    GenericMessageHandler mlsGenericMessageHandler;

    public NotificationHandlerFactory(Context context,
                                      MessageController messageController,
                                      NotificationMessageBuilder messageBuilder,
                                      BackendFactory backendFactory) {
        this.context = context;
        this.messageController = messageController;
        this.messageBuilder = messageBuilder;
        this.backendFactory = backendFactory;
    }
}
