/*
 * Records each screen view twice: once through Tracking under the screen's simple class name, and
 * once through UserAnalyticsTracker. It accepts either a Fragment or an Activity.
 */
package com.velronor.merchant.shared.tracking;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import javax.inject.Inject;

public class AutoScreenTracker {
    private final UserAnalyticsTracker userAnalyticsTracker;
    private final Tracking tracking;

    @Inject
    public AutoScreenTracker(Tracking tracking, UserAnalyticsTracker userAnalyticsTracker) {
        this.userAnalyticsTracker = userAnalyticsTracker;
        this.tracking = tracking;
    }

    public void trackPage(Fragment fragment) {
        // A fragment is reported against its host activity but under its own class name. For
        // example, a DealsFragment inside MainActivity is tracked as DealsFragment.
        tracking.trackScreen(fragment.getActivity(), fragment.getClass().getSimpleName());
        userAnalyticsTracker.trackFragment(fragment);
    }

    public void trackPage(Activity activity) {
        tracking.trackScreen(activity, activity.getClass().getSimpleName());
        userAnalyticsTracker.trackActivity(activity);
    }
}
