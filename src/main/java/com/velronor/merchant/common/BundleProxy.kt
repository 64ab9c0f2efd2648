/*
 * Holds five string-keyed maps, one each for String, Boolean, Long, Int and Double values, each
 * backed by a mapOf delegate. The entry views below are taken once during construction from those
 * same maps. Because a map's entries are a live view, they reflect later changes to the maps
 * rather than a snapshot.
 */
package com.velronor.merchant.common

import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

class BundleProxy {
    private val stringsMap by mapOf<String>()
    private val booleansMap by mapOf<Boolean>()
    private val longsMap by mapOf<Long>()
    private val intsMap by mapOf<Int>()
    private val doublesMap by mapOf<Double>()

    /**
     * These must stay below the delegated map properties: initialization follows declaration
     * order, and reading a map before its delegate is set would fail.
     */
    private val strings: Iterable<Map.Entry<String, String>> = stringsMap.entries
    private val booleans: Iterable<Map.Entry<String, Boolean>> = booleansMap.entries
    private val longs: Iterable<Map.Entry<String, Long>> = longsMap.entries
    private val ints: Iterable<Map.Entry<String, Int>> = intsMap.entries
    private val doubles: Iterable<Map.Entry<String, Double>> = doublesMap.entries

    // Each delegate always hands out the same backing map.
    private fun <T> mapOf() = object : ReadOnlyProperty<Any?, MutableMap<String, T>> {
        val map = mutableMapOf<String, T>()
        override fun getValue(thisRef: Any?, property: KProperty<*>): MutableMap<String, T> = map
    }
}
