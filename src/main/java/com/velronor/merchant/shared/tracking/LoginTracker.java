/*
 * Tracks login-screen events. Choosing a country is reported only to UserAnalyticsTracker as a
 * select_country click on login_screen, never as a LOGIN-category foreground event.
 */
package com.velronor.merchant.shared.tracking;

import android.view.View;
import android.widget.AdapterView;

import javax.inject.Inject;

public class LoginTracker extends BaseTracker {

	@Inject
	public LoginTracker(Tracking tracking, UserAnalyticsTracker userAnalyticsTracker) {
		super(ANALYTICS_CAT, tracking);
		this.userAnalyticsTracker = userAnalyticsTracker;
	}

	private static final String ANALYTICS_CAT = "LOGIN";
	private final UserAnalyticsTracker userAnalyticsTracker;

	public void onCountrySelected() {
		userAnalyticsTracker.trackClick("login_screen", "select_country");
	}

	/**
	 * Spinner listener that reports every item selection as a country selection, ignoring the
	 * position chosen. Clearing the selection reports nothing.
	 */
	private class TrackCountrySelection implements AdapterView.OnItemSelectedListener {
		@Override
		public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
			onCountrySelected();
		}

		@Override
		public void onNothingSelected(AdapterView<?> parent) {
		}
	}
}
