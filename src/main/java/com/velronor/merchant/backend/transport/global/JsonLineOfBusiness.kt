/*
 * Data holder for a single optional, private target group value.
 */
package com.velronor.merchant.backend.transport.global

internal data class JsonLineOfBusiness(private val targetGroup: String? = null)
