/*
 * Gives the app one static call that starts Bloodhound with the application's context.
 */
package com.velronor.metrics;

import android.app.Application;

import com.velronor.metrics.bloodhound.Bloodhound;

public class Metrics {

    private Metrics() {

    }

    public static void initMetrics(Application application) {
        Bloodhound.init(application.getApplicationContext());
    }
}
