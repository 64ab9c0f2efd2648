/*
 * Records analytics under the "REDEMPTION" category for searching and redeeming vouchers by
 * customer name. onRbNQuery keeps the last typed query in lastQuery. onRbnAttempt uses that query
 * to grade how the chosen name matched, while onRbnClosed and onClearQuery report a pending query
 * as a drop-off along with its length. Each of these three clears the query once it has reported
 * it, so one typed search is not reported twice.
 */
package com.velronor.merchant.shared.tracking;

import com.velronor.merchant.redeem.by_name.VoucherCodesByCustomerName;
import com.velronor.merchant.shared.utils.StringUtils;

import javax.inject.Singleton;

@Singleton
public class RbNTracker extends BaseTracker {
	/**
	 * Shared instance built on Tracking's NONE value.
	 */
	public static final RbNTracker NONE = new RbNTracker(Tracking.Companion.getNONE());
	/**
	 * Starts empty, and an empty value means no search is pending, so closing or clearing then
	 * reports nothing.
	 */
	private String lastQuery = "";

	public RbNTracker(Tracking tracking) {
		super("REDEMPTION", tracking);
	}

	public void onRbNQuery(CharSequence query) {
		lastQuery = StringUtils.asNonNull(query);
	}

	public void onNoRbnResults() {
		trackForegroundEvent("RBN_RESULT", "NO_NAMES");
	}

	public void onRbnSomeDeals() {
		trackForegroundEvent("RBN_RESULT", "MULTIPLE_DEALS");
	}

	public void onRbnSomeNames() {
		trackForegroundEvent("RBN_RESULT", "DUPLICATE_NAME");
	}

	public void onRbnMailClicked() {
		trackForegroundEvent("BY_NAME_DUPLICATION_CLICK");
	}

	public void onRbnAttempt(VoucherCodesByCustomerName voucherCodesByCustomerName) {
		trackForegroundEvent("RBN_ATTEMPT", getMatchString(voucherCodesByCustomerName.getName()));
		// The reset has to come after tracking, because getMatchString reads lastQuery; clearing
		// it here keeps a later close or clear from counting this search as a drop-off.
		resetLastQuery();
	}

	public void resetLastQuery() {
		lastQuery = "";
	}

	public void onRbnClosed() {
		if (StringUtils.notNullOrEmpty(lastQuery)) {
			trackForegroundEvent("RBN_DROP_OFF", "MODE_SWITCH", lastQuery.length());
			resetLastQuery();
		}

	}

	public void onClearQuery() {
		if (StringUtils.notNullOrEmpty(lastQuery)) {
			trackForegroundEvent("RBN_DROP_OFF", "CLEAR", lastQuery.length());
			resetLastQuery();
		}
	}

	private String getMatchString(String fullName) {
		final String[] split = fullName.split(" ");
		// An exact match with the query counts as MATCH_FULL. So does a name made only of spaces,
		// which splits to an empty array.
		if (split.length == 0 || lastQuery.equals(fullName)) {
			return "MATCH_FULL";
		} else {
			return checkForPartialMatches(fullName, split);
		}

	}

	private String checkForPartialMatches(String fullName, String[] split) {
		// Example: query "Jo" on "John Jones" finds "Jo" both in "John" and in " Jones" (the text
		// after the first word), giving MATCH_BOTH. Query "Smi" on "Anna Smith" gives
		// MATCH_LAST_NAME. Every other case, single-word names included, falls back to
		// MATCH_FIRST_NAME even when the first word lacks the query.
		final boolean firstNameContainsQuery = doesContainQuery(split[0]);
		if (split.length > 1 && doesContainQuery(fullName.substring(split[0].length()))) {
			return firstNameContainsQuery ? "MATCH_BOTH" : "MATCH_LAST_NAME";
		} else {
			return "MATCH_FIRST_NAME";
		}
	}

	private boolean doesContainQuery(String text) {
		// Case-sensitive substring test; an empty query is found in any text.
		return text.indexOf(lastQuery) >= 0;
	}

}
