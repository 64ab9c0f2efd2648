/*
 * Wraps a JsonMlsMessages one level deeper under a messages field, starting with an empty
 * instance; equality, hashing and text output all delegate to that inner object.
 */
package com.velronor.merchant.backend.jsonmodels

class JsonMlsMessagesWrapper {

    var messages: JsonMlsMessages = JsonMlsMessages()

    override fun equals(other: Any?): Boolean {
        return if (this === other) true
        else other is JsonMlsMessagesWrapper && messages == other.messages
    }

    override fun hashCode(): Int = messages?.hashCode() ?: 0

    override fun toString(): String {
        return "JsonMlsMessagesWrapper(messages=$messages)"
    }
}
