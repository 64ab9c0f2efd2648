/*
 * Maps push-notification type strings to enum constants, and value falls back to UNKNOWN for any
 * string it does not match.
 */
package com.velronor.merchant.startup

enum class PushNotification(val type: String) {
	UNKNOWN(""),
	PAYMENT("payment"),
	FEEDBACK("feedback"),
	DEAL_CAP("deal_cap"),
	MLS("mls"),
	INBOX_DETAIL("inbox_detail"),
	BOOKING("booking"),
	MLS_AS_DEEPLINK("mls_as_deeplink");

	companion object {
		/**
		 * Matching is exact and case-sensitive, so "Payment" or "payment " both resolve to
		 * UNKNOWN.
		 */
		fun value(type: String): PushNotification {
			return when (type) {
				PAYMENT.type -> PAYMENT
				FEEDBACK.type -> FEEDBACK
				MLS.type -> MLS
				DEAL_CAP.type -> DEAL_CAP
				INBOX_DETAIL.type -> INBOX_DETAIL
				BOOKING.type -> BOOKING
				MLS_AS_DEEPLINK.type -> MLS_AS_DEEPLINK
				else -> UNKNOWN
			}
		}
	}

}
