/*
 * Supplies a once-in-a-while check keyed on the last-update preference entry; it differs from
 * LastDeprecatedCheck only in that key.
 */
package com.velronor.merchant.sync.groundcontrol

import com.velronor.merchant.shared.utils.Persistence
import com.velronor.merchant.shared.utils.TimeProvider
import com.velronor.redemption.R

import javax.inject.Singleton

@Singleton
class LastUpdatedCheck(persistence: Persistence, timeProvider: TimeProvider): OnceInAWhileCheck(persistence, timeProvider){

    private val key = R.string.pref_last_update_timestamp

    override fun getKey() = key
}
