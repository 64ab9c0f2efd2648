/*
 * Base class for the feature trackers. A subclass fixes one analytics category in its constructor.
 * Each trackForegroundEvent overload writes a log line under the trk tag, then forwards the action
 * to Tracking under that category, along with the optional label and numeric value.
 */
package com.velronor.merchant.shared.tracking;

import de.jodamob.android.logging.Log;

public class BaseTracker {

    /**
     * Set once per tracker, and prepended to every event that this instance sends.
     */
    private final String category;
    private final Tracking tracking;

    public BaseTracker(String category, Tracking tracking) {
        this.category = category;
        this.tracking = tracking;
    }

    protected void trackForegroundEvent(String action) {
        Log.i("trk", action);
        tracking.trackForegroundEvent(category, action);
    }

    protected void trackForegroundEvent(String action, String label) {
        Log.i("trk", "Action: " + action + " Label: " + label);
        tracking.trackForegroundEvent(category, action, label);
    }

    protected void trackForegroundEvent(String action, String label, long value) {
        Log.i("trk", "Action: " + action + " Label: " + label + " value: " + value);
        tracking.trackForegroundEvent(category, action, label, value);
    }

}
