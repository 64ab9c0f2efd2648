/*
 * Phone dashboard interactor that accepts DisplayOptions without keeping it and does nothing when
 * asked to refresh the dashboard.
 */
package com.velronor.merchant.dashboard;

import android.app.Activity;

import com.velronor.merchant.auth.Login;
import com.velronor.merchant.shared.DisplayOptions;

public class DashboardPhoneInteractor extends DashboardInteractor {
    public DashboardPhoneInteractor(Login login, DisplayOptions displayOptions) {
        super(login);
    }

    @Override
    public void refreshDashboard(Activity activity) {
        // no op
    }
}
