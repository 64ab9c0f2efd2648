/*
 * Holds a Flutter error's message, log text and stack frames as key-value maps.
 */
package com.velronor.merchant.dashboard.flutter

data class CrashlyticsError (
  val message: String?,

  val log: String,

  val trace: List<Map<String, Any?>>?
)
