/*
 * Implements FlavorConfig with isDebug fixed to false, and is annotated @Singleton.
 */
package com.velronor.merchant

import javax.inject.Singleton

@Singleton
class FlavorConfigImpl: FlavorConfig {
    override fun isDebug(): Boolean {
            return false
    }
}
