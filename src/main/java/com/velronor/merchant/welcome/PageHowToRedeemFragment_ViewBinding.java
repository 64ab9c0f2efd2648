/*
 * Binds the phone ImageView of a PageHowToRedeemFragment from its layout, and clears it again on
 * unbind. The lookup throws if the layout has no view with that id or if that view is not an
 * ImageView.
 */
package com.velronor.merchant.welcome;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velronor.redemption.R;

public class PageHowToRedeemFragment_ViewBinding implements Unbinder {
  private PageHowToRedeemFragment target;

  public PageHowToRedeemFragment_ViewBinding(PageHowToRedeemFragment target, View source) {
    this.target = target;

    target.view = Utils.findRequiredViewAsType(source, R.id.phone, "field 'view'", ImageView.class);
  }

  @Override
  public void unbind() {
    PageHowToRedeemFragment target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.view = null;
  }
}
