/*
 * Reports switches between staff mode and admin mode as foreground events under the
 * ADMIN_STAFF_MODE category, with the action naming the mode that was entered.
 */
package com.velronor.merchant.shared.tracking;

import javax.inject.Inject;

public class AdminModeTracker extends BaseTracker {

	@Inject
	public AdminModeTracker(Tracking tracking) {
		super(ANALYTICS_CAT, tracking);
	}

	private static final String ANALYTICS_CAT = "ADMIN_STAFF_MODE";

	public void onChangeToStaffMode() {
		trackForegroundEvent("CHANGED_TO_STAFF");
	}

	public void onChangeToAdminMode() {
		trackForegroundEvent("CHANGED_TO_ADMIN");
	}
}
