package com.velronor.merchant.backend.jsonmodels

/**
 * Json wrapper model for messages response.
 * This class is a POJO and a data holder for JSON deserialization.
 * No other logical operation should be acted upon.
 */
data class JsonMessagesWrapper(val messages: JsonMessages = JsonMessages())
