/*
 * Holds a UserAnalyticsTracker given at construction and offers no tracking methods of its own.
 */
package com.velronor.merchant.shared.tracking;

public class UserLevelDashboardTracker {
	private final UserAnalyticsTracker userAnalyticsTracker;

	public UserLevelDashboardTracker(UserAnalyticsTracker userAnalyticsTracker) {
		this.userAnalyticsTracker = userAnalyticsTracker;
	}
}
