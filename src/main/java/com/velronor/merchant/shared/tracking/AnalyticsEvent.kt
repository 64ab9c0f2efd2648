package com.velronor.merchant.shared.tracking

/**
 * Event type to be logged.
 *
 * @param name The event name.
 * @param trigger The event trigger.
 * @param screen The event screen.
 * @param details Map of properties.
 */
data class AnalyticsEvent(val name: String, val trigger: String, val screen: String,
                          private val details: Map<String, String>?) {

    /**
     * Property key/values associated to an event.
     *
     * @return Map of key/values pairs.
     */
    fun getValues() = details ?: emptyMap()
}
