package com.velronor.merchant.sync.push.firebase

/**
 * State of the remote configuration, for the debug settings.
 */
interface RemoteConfigurationInfo {
    /**
     * Name of the last fetch's outcome, or null for an unknown one.
     */
    fun getLastFetchStatus(): String?

    /**
     * Time of the last successful fetch, or null before any.
     */
    fun getFetchTimeMillis(): Long?

    val flags: Map<String, String>
}
