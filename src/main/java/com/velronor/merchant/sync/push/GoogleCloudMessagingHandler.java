/*
 * Holds the collaborators for handling push messages: login state, the MepunoManager, display
 * options, a push tracker and the factory for notification handlers. All five are final and
 * assigned once in the constructor.
 */
package com.velronor.merchant.sync.push;

import com.velronor.merchant.auth.Login;
import com.velronor.merchant.shared.DisplayOptions;
import com.velronor.merchant.shared.tracking.PushNotificationTracker;

public class GoogleCloudMessagingHandler {
    private final MepunoManager mepunoManager;
    private final DisplayOptions displayOptions;
    private final PushNotificationTracker tracker;
    private final NotificationHandlerFactory handlerFactory;
    private final Login login;

    public GoogleCloudMessagingHandler(Login login,
                                       MepunoManager mepunoManager,
                                       DisplayOptions displayOptions,
                                       PushNotificationTracker tracker,
                                       NotificationHandlerFactory handlerFactory) {
        // Assignments run in a different order from the parameters; each goes to the field of its
        // own type, so the order changes nothing.
        this.login = login;
        this.mepunoManager = mepunoManager;
        this.tracker = tracker;
        this.displayOptions = displayOptions;
        this.handlerFactory = handlerFactory;
    }
}
