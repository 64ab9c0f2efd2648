/*
 * Holds a single email string as this request's only field.
 */
package com.velronor.merchant.backend.transport.global

data class JsonPasswordRequest (
  val email : String
)
