/*
 * Wraps Phrase so formatting problems do not throw. Creation from a resource, put and format each
 * catch IllegalArgumentException, log it with Log.wtf, and fall back respectively to an
 * empty-pattern phrase, to the unchanged wrapper, or to phrase.toString().
 */
package com.velronor.merchant.shared.utils

import android.content.Context
import android.content.res.Resources
import android.util.Log

import com.squareup.phrase.Phrase

import java.util.Locale

class SafePhrase(private val phrase: Phrase) {

  companion object {

    /**
     * Shared fallback returned whenever a resource id cannot be turned into a phrase.
     */
    private val DEFAULT = SafePhrase(Phrase.from(""))

    @JvmStatic fun from(sequence: CharSequence): SafePhrase {
      return SafePhrase(Phrase.from(sequence))
    }

    @JvmStatic fun from(context: Context, resourceId: Int): SafePhrase {
      return try {
        SafePhrase(Phrase.from(context, resourceId))
      } catch (e: IllegalArgumentException) {
        Log.wtf("invalid id $resourceId", e)
        DEFAULT
      }
    }

    @JvmStatic fun from(resources: Resources, resourceId: Int): SafePhrase {
      return try {
        SafePhrase(Phrase.from(resources, resourceId))
      } catch (e: IllegalArgumentException) {
        Log.wtf("invalid id $resourceId", e)
        DEFAULT
      }
    }
  }

  fun put(key: String, value: String?): SafePhrase {
    return try {
      SafePhrase(phrase.put(key, value))
    } catch (e: IllegalArgumentException) {
      Log.wtf("missing $key in ${Locale.getDefault().displayLanguage}", e)
      // Returning this lets a chain of put calls continue past a missing key.
      this
    }
  }

  fun format(): CharSequence {
    return try {
      phrase.format()
    } catch (e: IllegalArgumentException) {
      Log.wtf(e.message, e)
      phrase.toString()
    }
  }
}
