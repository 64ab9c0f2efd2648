/*
 * Activity base that holds push-notification details taken from intent extras and receives
 * injected message and ground controllers. On each resume it asks the ground controller for an
 * update when one is required.
 */
package com.velronor.merchant.shared.ui;

import com.velronor.merchant.shared.inject.base.InjectedEventBusActivity;
import com.velronor.merchant.sync.groundcontrol.GroundController;
import com.velronor.merchant.sync.push.MessageController;
import com.velronor.merchant.sync.push.Source;

public abstract class PushAwareActivity extends InjectedEventBusActivity {
    int notificationId;

    /**
     * If the intent has no NOTIFICATION_SOURCE extra, this default remains.
     */
    Source source = Source.HOST_DEVICE;

    protected MessageController messages;

    protected GroundController groundController;

    @Override
    protected void onResume() {
        super.onResume();

        // Expects groundController to be injected before onResume; otherwise this line throws.
        if (groundController.isUpdateRequired()) {
            groundController.checkForUpdates();
        }
    }
}
