package com.velronor.merchant.shared.tracking

/**
 * One key and its value sent along with a tracked click or push; numbers are sent as text.
 */
data class KeyValue(val key: String, val value: String) {

    constructor(key: String, value: Int) : this(key, value.toString())
}
