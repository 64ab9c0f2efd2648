/*
 * Connects PausedDealAnalyticsView's fields to views in a given layout. The constructor finds five
 * views by resource id and assigns them, and unbind later sets them back to null. Four lookups are
 * checked as TextView, while the positive-reviews container is kept as a plain View so it can be
 * handled as a whole.
 */
package com.velronor.merchant.unpause;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velronor.redemption.R;

public final class PausedDealAnalyticsView_ViewBinding implements Unbinder {
  private PausedDealAnalyticsView target;

  public PausedDealAnalyticsView_ViewBinding(PausedDealAnalyticsView target, View source) {
    this.target = target;

    // Each required lookup fails at once, with the quoted field name in its message, if the id is
    // missing or the view has the wrong type.
    target.vouchersSold = Utils.findRequiredViewAsType(source, R.id.paused_deal_vouchers_sold, "field 'vouchersSold'", TextView.class);
    target.unredeemed = Utils.findRequiredViewAsType(source, R.id.paused_deal_unredeemed, "field 'unredeemed'", TextView.class);
    target.earned = Utils.findRequiredViewAsType(source, R.id.paused_deal_total_earned, "field 'earned'", TextView.class);
    target.positiveReviewsView = Utils.findRequiredView(source, R.id.positive_reviews_view, "field 'positiveReviewsView'");
    target.positiveReviews = Utils.findRequiredViewAsType(source, R.id.paused_deal_positive_reviews, "field 'positiveReviews'", TextView.class);
  }

  @Override
  public void unbind() {
    PausedDealAnalyticsView target = this.target;
    // target is cleared on the first unbind, so a second call finds null and throws instead of
    // silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vouchersSold = null;
    target.unredeemed = null;
    target.earned = null;
    target.positiveReviewsView = null;
    target.positiveReviews = null;
  }
}
