/*
 * Wraps deserialized feedback items and converts each one, in order, into a single
 * CustomerFeedbacks list.
 */
package com.velronor.merchant.backend.jsonmodels

import com.velronor.merchant.domain.models.CustomerFeedbacks

data class JsonCustomerFeedbacks(
    private val items: List<JsonCustomerFeedback> = emptyList()
) {
    fun getFeedbackList(): CustomerFeedbacks =
        CustomerFeedbacks(items.map { it.asModel() })
}
