/*
 * Holds the parsed message list, empty until assigned; equality, hashing and text output all
 * depend on that list alone, so two instances with equal lists compare equal.
 */
package com.velronor.merchant.backend.jsonmodels

class JsonMlsMessages {
    internal var messages: List<JsonMlsMessage> = emptyList()

    override fun equals(other: Any?): Boolean {
        return if (this === other) true
        else other is JsonMlsMessages && messages == other.messages
    }

    override fun hashCode(): Int = messages?.hashCode() ?: 0

    override fun toString(): String {
        return "JsonMlsMessages(messages=$messages)"
    }
}
