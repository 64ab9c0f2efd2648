package com.velronor.merchant.shared

import androidx.annotation.StringRes

/**
 * Abstraction to feed resource dependent classes
 */
interface ResourceProvider {

  /**
   * Returns the string for a resource id, so callers need no direct Android resources.
   */
  fun getString(@StringRes id: Int): String

}
