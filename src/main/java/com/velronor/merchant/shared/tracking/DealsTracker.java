/*
 * Tracks paging in the deals list under the DEALS category. onLoadMore sends SEE_MORE with an
 * empty label and the next page number as the event value, so loading page 3 sends value 3.
 */
package com.velronor.merchant.shared.tracking;

import javax.inject.Inject;

public class DealsTracker extends BaseTracker implements LoadMoreTracker {

	@Inject
	public DealsTracker(Tracking tracking, UserAnalyticsTracker userAnalyticsTracker) {
		super(ANALYTICS_CAT, tracking);
		this.userAnalyticsTracker = userAnalyticsTracker;
	}

	private static final String ANALYTICS_CAT = "DEALS";
	private final UserAnalyticsTracker userAnalyticsTracker;

	@Override
	public void onLoadMore(int nextPage) {
		trackForegroundEvent("SEE_MORE", "", nextPage);
	}

}
