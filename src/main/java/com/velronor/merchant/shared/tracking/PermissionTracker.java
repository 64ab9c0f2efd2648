/*
 * Reports camera-permission outcomes under the PERMISSIONS category. The action is always CAMERA,
 * and the label names the step: prompting a retry, retrying, or denial.
 */
package com.velronor.merchant.shared.tracking;

import javax.inject.Inject;

public class PermissionTracker extends BaseTracker {

	@Inject
	public PermissionTracker(Tracking tracking) {
		super(ANALYTICS_CAT, tracking);
	}

	private static final String ANALYTICS_CAT = "PERMISSIONS";

	public void onAskUserForCamera() {
		trackForegroundEvent("CAMERA", "INFORM_USER_TO_RETRY");
	}

	public void onCameraRetry() {
		trackForegroundEvent("CAMERA", "RETRY");
	}

	public void onCameraDenied() {
		trackForegroundEvent("CAMERA", "DENIED");
	}
}
