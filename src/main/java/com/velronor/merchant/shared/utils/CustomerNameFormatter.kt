/*
 * Contract for turning a raw customer name into display text.
 */
package com.velronor.merchant.shared.utils

interface CustomerNameFormatter {
  fun getName(name: String): String
}
