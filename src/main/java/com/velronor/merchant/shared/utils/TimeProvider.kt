/*
 * Exposes the current time as a Date through a read-only property.
 */
package com.velronor.merchant.shared.utils

import java.util.Date

interface TimeProvider {

    val currentTime: Date
}
