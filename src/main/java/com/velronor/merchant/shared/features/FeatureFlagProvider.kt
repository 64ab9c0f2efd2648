/*
 * Contract for supplying test device identifiers, JSON text for a given string, and release notes.
 */
package com.velronor.merchant.shared.features

interface FeatureFlagProvider {
  val testDevices: List<String>
  fun getJson(custom: String): String
  val releaseNotes: String
}
