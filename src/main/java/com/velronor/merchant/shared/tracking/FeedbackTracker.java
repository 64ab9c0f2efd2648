/*
 * Reports feedback-screen actions under the FEEDBACK category: share clicks labelled TWITTER or
 * OTHER, reply steps with an empty label, and paging.
 */
package com.velronor.merchant.shared.tracking;

import javax.inject.Inject;

public class FeedbackTracker extends BaseTracker implements LoadMoreTracker {

	@Inject
	public FeedbackTracker(Tracking tracking) {
		super(ANALYTICS_CATEGORY, tracking);
	}

	private static final String ANALYTICS_CATEGORY = "FEEDBACK";

	public void onTweet() {
		trackForegroundEvent("SHARE_CLICK", "TWITTER");
	}

	public void onShare() {
		trackForegroundEvent("SHARE_CLICK", "OTHER");
	}

	public void onGoReply() {
		trackForegroundEvent("REPLY_CLICK", "");
	}

	public void onReplySend() {
		trackForegroundEvent("REPLY_SEND", "");
	}

	public void onViewReply() {
		trackForegroundEvent("VIEW_REPLY_CLICK", "");
	}

	@Override
	public void onLoadMore(int nextPage) {
		// Unlike DealsTracker, this puts the page number into the label as text and sends no
		// value. For example, page 2 becomes label "2".
		trackForegroundEvent("SEE_MORE", String.valueOf(nextPage));
	}
}
