/*
 * Page metadata read from JSON; each count defaults to -1 when the constructor receives no value.
 */
package com.velronor.merchant.backend.jsonmodels

class JsonPagination(
    val total: Int = -1,
    val totalPages: Int = -1,
    val page: Int = -1,
    val perPage: Int = -1
)
