/*
 * Looks up a tracking name by the exact runtime class of the object passed in, falling back to
 * that class's simple name. Pages mapped to "DONT_TRACK" return that marker instead of a page
 * name, and the two unpause screens get their own lowercase labels.
 */
package com.velronor.merchant.shared.tracking;

import com.velronor.merchant.impactreport.reports.ImpactReportActivity;
import com.velronor.merchant.impactreport.reports.ImpactReportFragment;
import com.velronor.merchant.impactreport.reports.ImpactReportLoadingFragment;
import com.velronor.merchant.impactreport.reports.ReportListFragment;
import com.velronor.merchant.mlsnotifications.LandingScreenActivity;
import com.velronor.merchant.unpause.UnpauseFragment;
import com.velronor.merchant.unpause.UnpauseSuccessFragment;

import java.util.HashMap;
import java.util.Map;

/**
 * This class converts page classes to tracking specific page names.
 */
final class TrackingPageNameConverter {

	/**
	 * Keys are exact classes, so a subclass of a mapped page has no entry and falls back to its
	 * own simple name.
	 */
	private static final Map<Class, String> NAME_MAP = new HashMap<>();

	static {
		NAME_MAP.put(ImpactReportActivity.class, "DONT_TRACK");
		NAME_MAP.put(ImpactReportFragment.class, "DONT_TRACK");
		NAME_MAP.put(ImpactReportLoadingFragment.class, "DONT_TRACK");
		NAME_MAP.put(ReportListFragment.class, "DONT_TRACK");

		NAME_MAP.put(UnpauseFragment.class, "unpause_modal");
		NAME_MAP.put(UnpauseSuccessFragment.class, "unpause_confirmation");

		NAME_MAP.put(LandingScreenActivity.class, "DONT_TRACK");
	}

	private TrackingPageNameConverter() {
	}

	/**
	 * A null argument throws NullPointerException from getClass.
	 */
	static String convertName(Object nameToConvert) {
		// If there is no mapping, just use the class name instead
		final String convertedName = TrackingPageNameConverter.NAME_MAP.get(nameToConvert.getClass());
		return convertedName == null ? nameToConvert.getClass().getSimpleName() : convertedName;
	}

}
