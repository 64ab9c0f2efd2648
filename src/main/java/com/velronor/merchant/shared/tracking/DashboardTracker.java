/*
 * Binds the DASHBOARD category together with a UserLevelDashboardTracker. In the code as it
 * stands, it declares no event methods of its own.
 */
package com.velronor.merchant.shared.tracking;

import javax.inject.Inject;

public class DashboardTracker extends BaseTracker {

	@Inject
	public DashboardTracker(Tracking tracking, UserLevelDashboardTracker userLevelTracking) {
		super(ANALYTICS_CAT, tracking);
		this.userLevelTracking = userLevelTracking;
	}

	private static final String ANALYTICS_CAT = "DASHBOARD";
	private final UserLevelDashboardTracker userLevelTracking;

}
