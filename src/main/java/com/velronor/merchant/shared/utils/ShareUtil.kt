package com.velronor.merchant.shared.utils

interface ShareUtil {

  /**
   * Shares the given text.
   */
  fun share(text: String)
}
