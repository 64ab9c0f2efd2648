/*
 * Maps a sentiment string to true only when it equals the positive filter parameter.
 */
@file:JvmName("JsonCustomerFeedbackKt")

package com.velronor.merchant.backend.jsonmodels

import com.velronor.merchant.domain.models.CustomerFeedbacks

internal fun convertToBoolean(type: String) =
    type == CustomerFeedbacks.TYPES.POSITIVE.apiFilterByParameter
