/*
 * Labels drawer open and close events under the DRAWER category as CLICK or SWIPE. A click handler
 * calls onDrawerClicked before the drawer moves. The next open or close then reports CLICK and
 * clears the mode. Any open or close without a preceding click reports SWIPE.
 */
package com.velronor.merchant.shared.tracking;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton // Needs to be singleton to track swipe vs click reliably
public class DrawerTracker extends BaseTracker {
	private enum MODE {CLICK, SWIPE, UNKNOWN}

	private static final String ANALYTICS_CAT = "DRAWER";

	private final UserLevelNavigationTracker navigationTracker;
	private MODE mode = MODE.UNKNOWN;

	@Inject
	public DrawerTracker(Tracking tracking, UserLevelNavigationTracker navigationTracker) {
		super(ANALYTICS_CAT, tracking);
		this.navigationTracker = navigationTracker;
	}

	public void onDrawerOpened() {
		if (wasClickAction()) {
			onDrawerOpenedByClick();
		} else {
			onDrawerOpenedBySwipe();
		}
		// Resetting after each report means one click labels only the next event. For example,
		// click then open gives OPEN/CLICK, and a following close gives CLOSE/SWIPE.
		resetMode();
	}

	private boolean wasClickAction() {
		return mode == MODE.CLICK;
	}

	private void resetMode() {
		mode = MODE.UNKNOWN;
	}

	public void onDrawerClosed() {
		if (wasClickAction()) {
			onDrawerClosedByClick();
		} else {
			onDrawerClosedBySwipe();
		}
		resetMode();
	}

	private void onDrawerOpenedByClick() {
		trackForegroundEvent("OPEN", "CLICK");
	}

	private void onDrawerClosedByClick() {
		trackForegroundEvent("CLOSE", "CLICK");
	}

	private void onDrawerOpenedBySwipe() {
		trackForegroundEvent("OPEN", "SWIPE");
	}

	private void onDrawerClosedBySwipe() {
		trackForegroundEvent("CLOSE", "SWIPE");
	}


	public void onDrawerClicked() {
		mode = MODE.CLICK;
	}
}
