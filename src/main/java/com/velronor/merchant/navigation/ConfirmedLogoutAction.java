/*
 * Shows a yes/no logout confirmation dialog built through Alerts. Only the positive button does
 * anything: it records the logout click with the tracker and then asks the dashboard interactor to
 * log out from the activity given to ask. The negative button has no listener, so it only
 * dismisses the dialog. Each call to ask builds and shows a new dialog.
 */
package com.velronor.merchant.navigation;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

import com.velronor.merchant.dashboard.DashboardInteractor;
import com.velronor.merchant.shared.tracking.SettingsTracker;
import com.velronor.merchant.shared.ui.Alerts;
import com.velronor.redemption.R;

class ConfirmedLogoutAction {

	private final SettingsTracker tracker;

	private final DashboardInteractor interactor;

	private final Alerts alerts;

	public ConfirmedLogoutAction(SettingsTracker tracker, DashboardInteractor interactor, Alerts alerts) {
		this.tracker = tracker;
		this.interactor = interactor;
		this.alerts = alerts;
	}

	public void ask(Activity activity) {
		createDialog(activity).show();
	}

	private AlertDialog createDialog(Activity activity) {
		return alerts.createDialog(activity)
			.setTitle(R.string.login_logout)
			.setMessage(R.string.login_logout_confirmation)
			.setPositiveButton(R.string.general_general_yes, new LogoutRunner(activity))
			.setNegativeButton(R.string.general_general_no, null)
			.create();
	}

	private class LogoutRunner implements DialogInterface.OnClickListener {

		private final Activity activity;

		public LogoutRunner(Activity activity) {
			this.activity = activity;
		}

		@Override
		public void onClick(DialogInterface dialog, int which) {
			// The click is tracked before logout is requested, and logout gets the activity
			// captured when the dialog was built.
			tracker.onLogoutClicked();
			interactor.logout(activity);
		}
	}
}
