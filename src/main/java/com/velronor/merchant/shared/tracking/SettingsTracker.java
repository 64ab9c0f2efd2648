/*
 * Reports the logout click as an analytics event under the "SETTINGS" category.
 */
package com.velronor.merchant.shared.tracking;

public class SettingsTracker extends BaseTracker {

	public SettingsTracker(Tracking tracking) {
		super("SETTINGS", tracking);
	}

	public void onLogoutClicked() {
		trackForegroundEvent("LOGOUT_CLICK");
	}

}
