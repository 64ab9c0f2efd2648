package com.velronor.merchant.configuration

/**
 * App level feature flags that are not dependent on remote endpoint
 */
interface LocalFeatureFlags
