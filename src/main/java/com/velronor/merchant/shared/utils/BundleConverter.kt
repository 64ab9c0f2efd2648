package com.velronor.merchant.shared.utils

import android.content.Intent
import android.os.Bundle
import android.os.Parcelable

/*
  TODO: This isn't very extensible since this needs to be updated everytime a pair with a new
  message type is added.
 */
inline fun putInBundle(intent: Intent, pair: Pair<String, Any?>) {
  // Reuses the existing extras so earlier pairs are kept; putExtras merges, so a repeated key
  // overwrites the earlier value.
  val bundle = intent.extras ?: Bundle()

  // Null and any type not listed match no branch and are dropped without error.
  when(val value = pair.second) {
    is String -> bundle.putString(pair.first, value)
    is Int -> bundle.putInt(pair.first, value)
    is Parcelable -> bundle.putParcelable(pair.first, value)
  }
  intent.putExtras(bundle)
}
