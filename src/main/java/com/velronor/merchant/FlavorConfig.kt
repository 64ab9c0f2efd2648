/*
 * Declares one Boolean query, isDebug, for implementations to answer.
 */
package com.velronor.merchant

interface FlavorConfig {
    fun isDebug(): Boolean
}
