/*
 * A ToastProvider that shows every toast through Alerts' short toast.
 */
package com.velronor.merchant.shared.ui

import javax.inject.Singleton

@Singleton class ShortToastProvider(private val alerts: Alerts) : ToastProvider {
  
  override fun showToast(message: CharSequence) {
    // Both overloads forward unchanged to the matching Alerts call.
    alerts.showShortToast(message)
  }

  override fun showToast(messageId: Int) {
    alerts.showShortToast(messageId)
  }
}
