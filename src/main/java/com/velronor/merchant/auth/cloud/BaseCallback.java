/*
 * Common base for Credentials API result callbacks. It holds the Disconnectable that owns the
 * client and an optional Activity used to show resolution dialogs. Subclasses check isDetached
 * before calling getActivity, and call disconnect once their result is handled.
 */
package com.velronor.merchant.auth.cloud;

import android.app.Activity;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.ResultCallback;
import com.velronor.merchant.shared.utils.Option;

abstract class BaseCallback<T extends Result> implements ResultCallback<T>, Detachable {

    private final Disconnectable disconnectable;
    private Option<Activity> activity;

    protected BaseCallback(Disconnectable disconnectable) {
        // Callbacks that never show UI pass a null Activity, which Option.asOption wraps.
        this(disconnectable, null);
    }

    protected BaseCallback(Disconnectable disconnectable, Activity activity) {
        this.disconnectable = disconnectable;
        this.activity = Option.asOption(activity);
    }

    protected boolean isDetached() {
        return activity.isEmpty();
    }

    protected Activity getActivity() {
        return activity.getValue();
    }

    protected void disconnect() {
        disconnectable.disconnect();
    }

    public interface Disconnectable {
        void disconnect();
    }
}
