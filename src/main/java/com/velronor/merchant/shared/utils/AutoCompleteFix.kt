package com.velronor.merchant.shared.utils

import android.os.Bundle
import android.widget.AutoCompleteTextView

/**
 * Keeps the dropdown menu of an AutoCompleteTextView from showing after its state has been restored.
 */
object AutoCompleteFix {

  /**
   * If there is a non null bundle passed in, will automatically dismiss the dropdown menu.
   */
  @JvmStatic
  fun preventPopupOnRestore(textView: AutoCompleteTextView, bundle: Bundle?) {
    bundle?.let {
      dismissViewDelayed(textView)
    }
  }

  /**
   * Dismisses the dropdown menu in a task posted to the view.
   */
  private fun dismissViewDelayed(textView: AutoCompleteTextView) {
    // Posting defers the dismissal to a later pass of the UI thread, after any restore work that
    // may reopen the dropdown.
    textView.post {
      textView.dismissDropDown()
    }
  }
}
