/*
 * Sends a single SUCCESS_KITTY_CLICK action under the GENERAL category when the success message is
 * dismissed.
 */
package com.velronor.merchant.shared.tracking;

import javax.inject.Inject;

public class GeneralTracker extends BaseTracker implements DismissTracker {

	@Inject
	public GeneralTracker(Tracking tracking) {
		super(ANALYTICS_CAT, tracking);
	}

	private static final String ANALYTICS_CAT = "GENERAL";

	public void onDismissSuccessKitty() {
		trackForegroundEvent("SUCCESS_KITTY_CLICK");
	}

}
