/*
 * Adds Intent extension properties that store a route string and a string-to-string parameter map
 * as extras, and read them back under the same keys.
 */
@file:JvmName("RoutesKt")

package com.velronor.merchant.shared.routes

import android.content.Intent

var Intent.flutterRoute: String?
    get() = getStringExtra("flutter_route")
    set(value) {
        putExtra("flutter_route", value)
    }

var Intent.flutterParameters: Map<String, String>
    get() = getSerializableExtra("parameterMap").let {
        if (it is Map<*, *> && it.entries.all { entry ->
                entry.key is String && entry.value is String
            }) {
            @Suppress("UNCHECKED_CAST")
            it as Map<String, String>
        } else {
            emptyMap()
        }
    }
    set(parameters) {
        // The map is copied into a HashMap because putExtra needs a Serializable value.
        putExtra("parameterMap", HashMap(parameters))
    }
