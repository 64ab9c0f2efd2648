/*
 * Supplies a once-in-a-while check whose timestamp is stored under the last-deprecation preference
 * key, so its checks and remember calls use that entry.
 */
package com.velronor.merchant.sync.groundcontrol

import com.velronor.merchant.shared.utils.Persistence
import com.velronor.merchant.shared.utils.TimeProvider
import com.velronor.redemption.R

import javax.inject.Singleton

@Singleton
class LastDeprecatedCheck(persistence: Persistence, timeProvider: TimeProvider) : OnceInAWhileCheck(persistence, timeProvider) {

    private val key = R.string.pref_last_deprecation_timestamp

    override fun getKey() = key
}
