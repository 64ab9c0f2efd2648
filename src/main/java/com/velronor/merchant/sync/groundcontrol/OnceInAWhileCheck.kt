/*
 * Tracks how long ago something last happened by storing epoch milliseconds under a preference key
 * that each subclass chooses. remember writes the current time, and the two checks read that value
 * back and negate CalendarUtil's less-than tests.
 */
package com.velronor.merchant.sync.groundcontrol

import com.velronor.merchant.shared.i8n.CalendarUtil
import com.velronor.merchant.shared.utils.Persistence
import com.velronor.merchant.shared.utils.TimeProvider

import java.util.Date

abstract class OnceInAWhileCheck(private val persistence: Persistence, private val timeProvider: TimeProvider) {

    fun isMoreThanTwentyFourHours(): Boolean {
        val millis = persistence.getLong(getKey())
        return !(CalendarUtil.isLessThanTwentyFourHours(timeProvider.currentTime, Date(millis)))
    }

    fun isMoreThanSevenDays() :Boolean {
        val millis = persistence.getLong(getKey())
        return !(CalendarUtil.isLessThanAWeek(Date(millis)))
    }

    fun remember() = persistence.set(getKey(), Date().time)

    protected abstract fun getKey():Int

}
