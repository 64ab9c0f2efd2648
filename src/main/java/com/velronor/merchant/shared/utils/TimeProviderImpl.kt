/*
 * Supplies the current time, creating a new Date on every read.
 */
package com.velronor.merchant.shared.utils

import java.util.Date

import javax.inject.Singleton

@Singleton
class TimeProviderImpl : TimeProvider {

    override val currentTime: Date
        get() = Date()
}
