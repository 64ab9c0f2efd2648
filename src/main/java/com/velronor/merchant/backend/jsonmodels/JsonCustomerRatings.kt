/*
 * Holds an optional CustomerRatings under recommendation, null by default.
 */
package com.velronor.merchant.backend.jsonmodels

import com.velronor.merchant.domain.models.CustomerRatings

data class JsonCustomerRatings(
    val recommendation: CustomerRatings? = null
)
