/*
 * Tablet dashboard interactor that refreshes by handing navigation to the StartupInteractor's
 * change-merchant handling with the Unknown state. DisplayOptions is accepted but not stored, and
 * logout and navigation come from the base class.
 */
package com.velronor.merchant.dashboard;

import android.app.Activity;

import com.velronor.merchant.auth.Login;
import com.velronor.merchant.shared.DisplayOptions;
import com.velronor.merchant.startup.StartupInteractor;
import com.velronor.merchant.startup.State;

public class DashboardTabletInteractor extends DashboardInteractor {
    final StartupInteractor startupInteractor;

    public DashboardTabletInteractor(Login login, DisplayOptions displayOptions, StartupInteractor startupInteractor) {
        super(login);
        this.startupInteractor = startupInteractor;
    }

    @Override
    public void refreshDashboard(Activity activity) {
        startupInteractor.handleNavigationAfterChangeMerchant(activity, State.Unknown.INSTANCE);
    }
}
