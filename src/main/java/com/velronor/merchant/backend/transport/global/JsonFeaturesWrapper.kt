/*
 * Pairs features with a service list that hasDealInInventory returns unchanged.
 */
package com.velronor.merchant.backend.transport.global

data class JsonFeaturesWrapper(
        val features: JsonFeatures,
        private val hasDealInInventoryServices: List<String>
) {
    fun hasDealInInventory() = hasDealInInventoryServices
}
