/*
 * RecyclerView whose scrollTo logs the error instead of throwing, since RecyclerView rejects
 * absolute scrolling with UnsupportedOperationException.
 */
package com.velronor.merchant.shared.ui.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

import de.jodamob.android.logging.Log;

public class ScrollSafeRecyclerView extends RecyclerView {
  public ScrollSafeRecyclerView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  @Override
  public void scrollTo(int x, int y) {
    try {
      super.scrollTo(x, y);
    } catch (UnsupportedOperationException e) {
      // The call then has no effect, and execution continues.
      Log.e(e);
    }
  }

}
