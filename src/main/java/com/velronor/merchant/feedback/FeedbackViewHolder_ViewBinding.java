/*
 * Fills the list row holder's twelve view fields from a row view and clears them again on unbind.
 * Three ids are required and fail fast when absent. The others may be missing from a given layout,
 * and their fields are then left null, which lets different row layouts share one holder class.
 */
package com.velronor.merchant.feedback;

import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velronor.redemption.R;

public class FeedbackViewHolder_ViewBinding implements Unbinder {
  private FeedbackViewHolder target;

  public FeedbackViewHolder_ViewBinding(FeedbackViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws with the field name if the view is missing or is of another
    // type.
    target.textView = Utils.findRequiredViewAsType(source, android.R.id.text1, "field 'textView'", TextView.class);
    // The optional lookups return null for a missing id instead of throwing, so code reading these
    // fields must allow for null.
    target.replyTextView = Utils.findOptionalViewAsType(source, android.R.id.text2, "field 'replyTextView'", TextView.class);
    target.iconView = Utils.findRequiredViewAsType(source, android.R.id.icon1, "field 'iconView'", ImageView.class);
    target.ratingBar = Utils.findOptionalViewAsType(source, R.id.customer_rating, "field 'ratingBar'", RatingBar.class);
    target.nameView = Utils.findRequiredViewAsType(source, R.id.name, "field 'nameView'", TextView.class);
    target.dateView = Utils.findOptionalViewAsType(source, R.id.date, "field 'dateView'", TextView.class);
    target.optionTitle = Utils.findOptionalViewAsType(source, R.id.option_title, "field 'optionTitle'", TextView.class);
    // These three plain View fields use findViewById directly, so no type check is done and a
    // missing id simply yields null.
    target.replyContainer = source.findViewById(R.id.customers_reply_item_layout);
    target.separator = source.findViewById(R.id.separator);
    target.moreView = source.findViewById(R.id.more);
    target.replyDateView = Utils.findOptionalViewAsType(source, R.id.reply_date, "field 'replyDateView'", TextView.class);
    target.privateReply = Utils.findOptionalViewAsType(source, R.id.private_reply, "field 'privateReply'", TextView.class);
  }

  @Override
  public void unbind() {
    FeedbackViewHolder target = this.target;
    // Calling unbind twice throws, since the first call clears target. Unlike the fragment
    // binding, this one has no listeners to detach.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textView = null;
    target.replyTextView = null;
    target.iconView = null;
    target.ratingBar = null;
    target.nameView = null;
    target.dateView = null;
    target.optionTitle = null;
    target.replyContainer = null;
    target.separator = null;
    target.moreView = null;
    target.replyDateView = null;
    target.privateReply = null;
  }
}
