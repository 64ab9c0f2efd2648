/*
 * Holds the app-level values that CommunicationMessageHandler serializes with Gson under the "app"
 * key of the configuration JSON.
 */
package com.velronor.merchant.dashboard.flutter.channels.message

data class ApplicationConfig(
    val clientId: String,
    val uniqueId: String,
    val isDebug: Boolean,
    val version: String,
    val device: String,
    val system: String,
    val language: String,
    val userAgent: String,
    val isStaffMode: Boolean,
    val isStaging: Boolean
)
