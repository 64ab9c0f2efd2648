/*
 * Failure case of Result, carrying the BackendException that caused it.
 */
package com.velronor.merchant.redeem.phone

import com.velronor.merchant.domain.errors.BackendException

data class Failure(val error: BackendException) : Result()
