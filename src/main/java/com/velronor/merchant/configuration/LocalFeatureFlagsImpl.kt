/*
 * Singleton-scoped implementation of LocalFeatureFlags that declares no public members.
 */
package com.velronor.merchant.configuration

import javax.inject.Singleton

@Singleton
class LocalFeatureFlagsImpl : LocalFeatureFlags {
    private val authenticatorType = "com.velronor.merchant"
}
