package com.velronor.metrics.bloodhound.memory;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * Hands every destroyed activity to ObjectLeakDetector, which reports it if it is still reachable
 * after the following collections. The other lifecycle steps are ignored.
 */
public class LeakDetectionCallbacks implements Application.ActivityLifecycleCallbacks {

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        ObjectLeakDetector.verifyGC(activity);
    }
}
