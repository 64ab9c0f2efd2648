/*
 * Plain value holder for the action, flags, type and string extras produced by IntentBuilder.
 */
package com.velronor.merchant.common

data class IntentProxy(
    val action: String,
    val flags: Int,
    val type: String,
    val extras: Map<String, String>
)
