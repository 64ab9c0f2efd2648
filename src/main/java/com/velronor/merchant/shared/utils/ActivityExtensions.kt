/*
 * Starts an activity of type T, copying each extra pair into the intent through putInBundle before
 * launching.
 */
package com.velronor.merchant.shared.utils

import android.app.Activity
import android.content.Intent

inline fun <reified T : Activity> Activity.navigateToWithExtras(vararg extras: Pair<String, Any?>) {
  val i = Intent(this.baseContext, T::class.java).apply {
    extras.forEach { pair ->
      putInBundle(this, pair)
    }
  }
  startActivity(i)
}
