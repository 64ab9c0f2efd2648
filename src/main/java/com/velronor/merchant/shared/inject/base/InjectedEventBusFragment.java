package com.velronor.merchant.shared.inject.base;

import com.velronor.merchant.MerchantApplication;

import javax.inject.Inject;

import de.greenrobot.event.EventBus;

public class InjectedEventBusFragment extends InjectedFragment {
    @Inject public EventBus eventbus;


    // LifeCycle methods
    @Override
    public void onStart() {
        super.onStart();
        // Registered from onStart to onStop, so events arrive only while the fragment is started.
        registerForEvents();

    }

    @Override
    public void onStop() {
        unregisterForEvents();
        super.onStop();
    }

    /**
     * Registers the fragment for event bus events with either the regular eventbus or sticky, depending on the value returned in useSticky
     */
    protected void registerForEvents() {
        if (useSticky()) {
            registerSticky();
        } else {
            register();
        }
    }

    /**
     * Unregisters the current fragment from the eventbus
     */
    protected void unregisterForEvents() {
        eventbus.unregister(this);
    }


    /**
     * Registers fragment for any currently saved sticky events
     */
    private void registerSticky() {
        if (!eventbus.isRegistered(this)) {
            // Priority 5 puts fragments ahead of activities registered at 4; registerSticky also
            // delivers the last sticky event of each subscribed type at once.
            eventbus.registerSticky(this, MerchantApplication.EVENT_PRIORITY_FRAGMENT);
        }
    }

    /**
     * Register's fragment for any current events for the eventbus
     */
    private void register() {
        if (!eventbus.isRegistered(this)) {
            eventbus.register(this, MerchantApplication.EVENT_PRIORITY_FRAGMENT);
        }
    }

    /**
     * Returns whether the fragment should register with the sticky event bus, in order to also receive
     * sticky events posted before registration
     */
    protected boolean useSticky() {
        return false;
    }


}
