/*
 * Grid fragment base that subscribes to the injected EventBus from onStart until onStop,
 * registering sticky when useSticky returns true so sticky events posted before registration are
 * delivered at once.
 */
package com.velronor.merchant.shared.inject.base;

import javax.inject.Inject;

import de.greenrobot.event.EventBus;

public class InjectedEventBusGridFragment extends InjectedGridFragment {

    @Inject protected EventBus eventbus;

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

    protected void unregisterForEvents() {
        eventbus.unregister(this);
    }

    protected void registerForEvents() {
        if (useSticky()) {
            eventbus.registerSticky(this);
        } else {
            eventbus.register(this);
        }
    }

    /**
     * Plain registration by default; override to return true for sticky delivery.
     */
    protected boolean useSticky() {
        return false;
    }

}
