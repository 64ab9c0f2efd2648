/*
 * Contract for parsed JSON types that convert themselves into a domain value S.
 */
package com.velronor.merchant.backend.jsonmodels

interface JsonNetworkModel<S> {
    fun asModel(): S
}
