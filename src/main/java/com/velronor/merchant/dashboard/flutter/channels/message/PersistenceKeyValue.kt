/*
 * Key/value pair decoded from a channel message, with field-by-field equality like a data class.
 */
package com.velronor.merchant.dashboard.flutter.channels.message

class PersistenceKeyValue {

    // "kRateAppPostpone", "kRateAppDone"
    var key: String? = null
        /**
         * Setters are private, so values arrive only through reflective decoding such as Gson's.
         */
        private set

    var value: String? = null
        private set

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PersistenceKeyValue) return false
        if (key != other.key) return false
        if (value != other.value) return false

        return true
    }

    override fun hashCode(): Int {
        // Null fields hash as 0, so two nulls give 31 * 0 + 0 = 0.
        var result = key?.hashCode() ?: 0
        result = 31 * result + (value?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "PersistenceKeyValue(key=$key, value=$value)"
    }

}
