/*
 * Holds the list of raw messages, empty by default.
 */
package com.velronor.merchant.backend.jsonmodels

data class JsonMessages(
    val messages: List<JsonMessage> = emptyList()
)
