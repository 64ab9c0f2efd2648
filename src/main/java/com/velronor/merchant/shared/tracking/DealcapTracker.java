/*
 * Reports deal-cap increase-screen interactions under the DEAL_CAP category. Dismiss, done, in-app
 * message and option events are sent every time they are called. Slider, percentage and total
 * changes are sent only when the value differs from the last one seen.
 */
package com.velronor.merchant.shared.tracking;

import javax.inject.Inject;

public class DealcapTracker extends BaseTracker {

	@Inject
	public DealcapTracker(Tracking tracking) {
		super(ANALYTICS_CAT, tracking);
	}

	private static final String ANALYTICS_CAT = "DEAL_CAP";

	/**
	 * Shared by onSlider, onPercentageChange and onTotalChange, so each of them compares against
	 * whatever value any of the three stored last. It starts at 0, so a first call with 0 sends
	 * nothing. For example, slider 40 then percentage 40 produces only CHANGE_SLIDER.
	 */
	private int lastValuePerentage;

	public void onDismiss() {
		trackForegroundEvent("INCREASE_SCREEN", "CANCEL");
	}

	public void onUpdate(int updatedValue) {
		trackForegroundEvent("INCREASE_SCREEN", "DONE", updatedValue);
	}

	public void onSlider(int percentageValue) {
		if (lastValuePerentage != percentageValue) {
			lastValuePerentage = percentageValue;
			trackForegroundEvent("CHANGE_SLIDER");
		}
	}

	public void onPercentageChange(int percentageValue) {
		if (lastValuePerentage != percentageValue) {
			lastValuePerentage = percentageValue;
			trackForegroundEvent("CHANGE_PERCENT");
		}
	}

	public void onTotalChange(int totalValue) {
		if (lastValuePerentage != totalValue) {
			lastValuePerentage = totalValue;
			trackForegroundEvent("CHANGE_TOTAL");
		}
	}

	public void onInAppMessageShown() {
		trackForegroundEvent("INAPP_MESSAGE", "SHOWN");
	}

	public void onInAppMessageClicked() {
		trackForegroundEvent("INAPP_MESSAGE", "OPENED");
	}

	public void onSelectionChanged(boolean selected) {
		if (selected) {
			trackForegroundEvent("CHANGE_SELECT_OPTION");
		} else {
			trackForegroundEvent("CHANGE_UNSELECT_OPTION");
		}
	}
}
