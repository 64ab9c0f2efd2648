/*
 * Activity base that keeps an injected EventBus subscription open between onResume and onPause,
 * and stays registered as a Foreground listener from onCreate to onDestroy. Whenever a
 * RedemptionFlowEndedEvent arrives while subscribed, it asks the notifications manager to show
 * notifications. Subclasses get an onAfterInjection hook at the end of onCreate and empty
 * foreground callbacks to override.
 */
package com.velronor.merchant.shared.inject.base;

import android.app.Application;
import android.os.Bundle;

import com.velronor.merchant.MerchantApplication;
import com.velronor.merchant.domain.events.RedemptionFlowEndedEvent;
import com.velronor.merchant.mlsnotifications.NotificationsListManager;
import com.velronor.merchant.shared.utils.Foreground;
import com.velronor.merchant.sync.JobServiceLauncher;

import javax.inject.Inject;

import de.greenrobot.event.EventBus;

public abstract class InjectedEventBusActivity extends InjectedActivity implements Foreground.Listener {
    @Inject protected EventBus eventbus;
    @Inject protected NotificationsListManager notificationsListManager;
    @Inject public Application merchantApp;
    @Inject JobServiceLauncher jobServiceLauncher;


    /**
     * Both unregister and register check isRegistered first, so a repeated call in a row does
     * nothing the second time.
     */
    protected void unregister() {
        if (eventbus.isRegistered(this)) {
            eventbus.unregister(this);
        }
    }

    protected void register() {
        if (!eventbus.isRegistered(this)) {
            eventbus.register(this, MerchantApplication.EVENT_PRIORITY_ACTIVITY);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        onAfterInjection(savedInstanceState);

        Foreground.get(merchantApp).addListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        register();
    }

    @Override
    protected void onPause() {
        unregister();

        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // Removed before super.onDestroy runs, pairing with the add in onCreate.
        Foreground.get(merchantApp).removeListener(this);

        super.onDestroy();
    }

    public void onEvent(RedemptionFlowEndedEvent event) {
        notificationsListManager.showNotifications();
    }

    protected void onAfterInjection(Bundle savedInstanceState) {
    }

    // Foreground.Listener interface

    @Override
    public void onBecameForeground() {
    }

    @Override
    public void onBecameBackground() {
    }

}
