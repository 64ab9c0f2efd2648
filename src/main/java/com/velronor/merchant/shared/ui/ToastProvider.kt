/*
 * Shows toasts from either a text value or an Int message id.
 */
package com.velronor.merchant.shared.ui

interface ToastProvider {

  fun showToast(message: CharSequence)
  fun showToast(messageId: Int)
}
