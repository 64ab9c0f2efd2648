/*
 * Base for dashboard interactors that holds the Login and offers logout plus navigation to
 * settings and the dashboard through MainActivity intents. Refreshing is left to subclasses.
 */
package com.velronor.merchant.dashboard;

import android.app.Activity;

import com.velronor.merchant.auth.Login;

public abstract class DashboardInteractor {
    protected final Login login;
    protected DashboardInteractor(Login login) {
        this.login = login;
    }
    /**
     * Logout needs a logged-in session; without one the activity is only finished.
     */
    public void logout(Activity activity) {
        if (login.isLoggedIn()) {
            login.logout(activity);
        } else {
            activity.finish();
        }
    }

    public void showSettings(Activity activity) {
        activity.startActivity(MainActivity.getIntent(activity, "/settings"));
    }

    public void showDashboard(Activity activity) {
        activity.startActivity(MainActivity.getIntent(activity, "/g_dashboard"));
    }

    public abstract void refreshDashboard(Activity activity);
}
