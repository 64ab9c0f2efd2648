/*
 * Wraps a click listener so that the bottom sheet is dismissed first and the wrapped listener then
 * receives the same clicked view.
 */
package com.velronor.merchant.shared.view

import android.view.View

internal class DismissAndDoClick(
        private val dialogFragment: MultiOptionBottomSheetDialogFragment,
        private val onClickListener: View.OnClickListener
) : View.OnClickListener {
    override fun onClick(clickedView: View?) {
        dialogFragment.dismiss()
        onClickListener.onClick(clickedView)
    }
}
