/*
 * Sealed parent of Success and Failure, so a when over a Result can cover every outcome without an
 * else branch.
 */
package com.velronor.merchant.redeem.phone

sealed class Result
