/*
 * Wraps the platform SearchRecentSuggestions, bound to the voucher suggestion provider's authority
 * and mode, and currently exposes only clearing the saved search history. The class is open so it
 * can be subclassed or mocked.
 */
package com.velronor.merchant.vouchersearch.recents

import android.content.Context
import android.provider.SearchRecentSuggestions

open class RecentSearches(private val context: Context) {

    private class TruncatedHistory(private val context: Context) :
            SearchRecentSuggestions(context, RecentVouchersSuggestionProvider.AUTHORITY, RecentVouchersSuggestionProvider.Companion.MODE)

    private val suggestions = TruncatedHistory(context)

    open fun reset() {
        suggestions.clearHistory()
    }

    companion object {

        private const val LIMIT = 3
    }
}
