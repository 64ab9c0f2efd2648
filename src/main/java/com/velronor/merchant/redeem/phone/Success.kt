/*
 * Success case of Result, carrying the Deal produced by the operation.
 */
package com.velronor.merchant.redeem.phone

import com.velronor.merchant.domain.models.Deal

data class Success(val result: Deal) : Result()
