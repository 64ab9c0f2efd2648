/*
 * Content provider that stores recent voucher search queries for the platform search UI. The init
 * block registers the authority and mode before any query reaches the provider. RecentSearches
 * writes to it using these same constants.
 */
package com.velronor.merchant.vouchersearch.recents

import android.content.SearchRecentSuggestionsProvider

class RecentVouchersSuggestionProvider : SearchRecentSuggestionsProvider() {
    init {
        this.setupSuggestions(AUTHORITY, RecentVouchersSuggestionProvider.MODE)
    }

    companion object {

        val AUTHORITY = "com.velronor.redemption.vouchersearch.recents.RecentVouchersSuggestionProvider"
        /**
         * Saves each query, and the two-line mode lets an entry carry a second line of text.
         */
        val MODE = SearchRecentSuggestionsProvider.DATABASE_MODE_QUERIES or SearchRecentSuggestionsProvider.DATABASE_MODE_2LINES
    }
}
