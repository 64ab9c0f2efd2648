/*
 * Base for paged network models: subclasses supply asModel, while the pagination block is exposed
 * separately as PaginationInfo.
 */
package com.velronor.merchant.backend.jsonmodels

import com.velronor.merchant.shared.model.PaginationInfo

/**
 * Represents a [JsonNetworkModel] which has pagination information
 */
abstract class JsonNetworkModelWithPagination<T> : JsonNetworkModel<T> {

    /**
     * Must be assigned before getPaginationInfo runs; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var pagination: JsonPagination

    fun getPaginationInfo() =
        PaginationInfo(
            pagination.total,
            pagination.totalPages,
            pagination.page,
            pagination.perPage
        )
}
