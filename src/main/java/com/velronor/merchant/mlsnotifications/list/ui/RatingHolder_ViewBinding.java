/*
 * Binds RatingHolder's rating bar and its three statistic text views (value, title and comment)
 * from the item view. Each lookup is required and checks the type, so a missing id or a view of
 * another type throws during binding. unbind clears all four fields.
 */
package com.velronor.merchant.mlsnotifications.list.ui;

import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velronor.redemption.R;

public final class RatingHolder_ViewBinding implements Unbinder {
  private RatingHolder target;

  @UiThread
  public RatingHolder_ViewBinding(RatingHolder target, View source) {
    this.target = target;

    target.customerRating = Utils.findRequiredViewAsType(source, R.id.customer_rating, "field 'customerRating'", RatingBar.class);
    target.statisticValue = Utils.findRequiredViewAsType(source, R.id.statistic_value, "field 'statisticValue'", TextView.class);
    target.statisticTitle = Utils.findRequiredViewAsType(source, R.id.statistic_title, "field 'statisticTitle'", TextView.class);
    target.statisticComment = Utils.findRequiredViewAsType(source, R.id.statistic_comment, "field 'statisticComment'", TextView.class);
  }

  @Override
  public void unbind() {
    RatingHolder target = this.target;
    // After the first unbind target is null, so calling unbind again throws instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.customerRating = null;
    target.statisticValue = null;
    target.statisticTitle = null;
    target.statisticComment = null;
  }
}
