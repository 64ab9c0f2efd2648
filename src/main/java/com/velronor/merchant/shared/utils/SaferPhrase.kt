/*
 * Creates SafePhrase instances from resource ids using the stored Context.
 */
package com.velronor.merchant.shared.utils

import android.content.Context

class SaferPhrase(private val context: Context) {

  fun from(resourceId: Int): SafePhrase {
    return SafePhrase.from(context, resourceId)
  }
}
