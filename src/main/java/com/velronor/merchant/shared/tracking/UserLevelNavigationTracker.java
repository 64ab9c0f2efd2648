/*
 * Sends navigation clicks to UserAnalyticsTracker: action-center button clicks labelled by the
 * action's class, and the side-menu support entry.
 */
package com.velronor.merchant.shared.tracking;

import com.velronor.merchant.navigation.menu.FabAction;

public class UserLevelNavigationTracker {
	public final UserAnalyticsTracker userAnalyticsTracker;

	public UserLevelNavigationTracker(UserAnalyticsTracker userAnalyticsTracker) {
		this.userAnalyticsTracker = userAnalyticsTracker;
	}

	public void trackFabClick(FabAction fabAction) {
		// Uses the runtime class's simple name, so a RedemptionAction is reported as "redemption"
		// and other actions under their own class names.
		userAnalyticsTracker.trackClick("action_center", TrackingFabNameConverter.convertName(fabAction.getClass().getSimpleName()));
	}

	public void trackSupportClicked() {
		userAnalyticsTracker.trackClick("side_nav", "contact_us");
	}

}
