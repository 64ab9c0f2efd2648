/*
 * Subscribes the dialog fragment to the injected EventBus only while it is started: onStart
 * registers it at fragment priority, sticky when useSticky says so, and onStop unregisters it. The
 * eventbus field must be injected before onStart runs.
 */
package com.velronor.merchant.shared.inject.base;

import com.velronor.merchant.MerchantApplication;

import javax.inject.Inject;

import de.greenrobot.event.EventBus;

public class InjectedEventBusDialogFragment extends InjectedDialogFragment {

    @Inject public EventBus eventbus;

    @Override
    public void onStart() {
        super.onStart();
        registerForEvents();
    }

    @Override
    public void onStop() {
        unregisterForEvents();
        super.onStop();
    }

    protected void registerForEvents() {
        // Returns early when already subscribed, so a repeated call never registers the fragment
        // twice.
        if (eventbus.isRegistered(this)) {
            return;
        }
        // Same priority as InjectedEventBusFragment, ahead of activities.
        if (useSticky()) {
            eventbus.registerSticky(this, MerchantApplication.EVENT_PRIORITY_FRAGMENT);
        } else {
            eventbus.register(this, MerchantApplication.EVENT_PRIORITY_FRAGMENT);
        }
    }

    protected void unregisterForEvents() {
        eventbus.unregister(this);
    }

    /**
     * True to also receive sticky events posted before registration.
     */
    protected boolean useSticky() {
        return false;
    }
}
