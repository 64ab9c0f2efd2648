/*
 * Holds an optional PaginationInfo parsed from JSON, which is null when absent.
 */
package com.velronor.merchant.backend.usa.jsonmodels

import com.velronor.merchant.shared.model.PaginationInfo

data class JsonPaginationInfo(
    val pagination: PaginationInfo? = null
)
