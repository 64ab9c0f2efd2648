/*
 * Binds ReviewHolder's reviewer and comment text views, both required, and sets them to null on
 * unbind, which throws if it is called a second time.
 */
package com.velronor.merchant.mlsnotifications.list.ui;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velronor.redemption.R;

public final class ReviewHolder_ViewBinding implements Unbinder {
  private ReviewHolder target;

  @UiThread
  public ReviewHolder_ViewBinding(ReviewHolder target, View source) {
    this.target = target;

    // The field names in the error strings match the holder's fields, so a failure points to the
    // field that could not be bound.
    target.tvReviewer = Utils.findRequiredViewAsType(source, R.id.tvReviewer, "field 'tvReviewer'", TextView.class);
    target.tvComment = Utils.findRequiredViewAsType(source, R.id.tvComment, "field 'tvComment'", TextView.class);
  }

  @Override
  public void unbind() {
    ReviewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvReviewer = null;
    target.tvComment = null;
  }
}
