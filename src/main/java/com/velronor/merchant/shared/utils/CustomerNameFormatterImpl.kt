/*
 * Replaces a blank customer name with a placeholder string from resources; other names pass
 * through untrimmed.
 */
package com.velronor.merchant.shared.utils

import com.velronor.merchant.shared.ResourceProvider
import com.velronor.redemption.R

class CustomerNameFormatterImpl(private val resourceProvider: ResourceProvider) :
  CustomerNameFormatter {
  override fun getName(name: String): String {
    // Trimming first means a whitespace-only name such as "  " counts as blank.
    return when(name.trim().isEmpty()) {
      true -> resourceProvider.getString(R.string.customer_missing_fullname_placeholder)
      else -> name
    }
  }
}
