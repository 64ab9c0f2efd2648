/*
 * Connects a GrouponPlusBannerFragment to its views. The constructor looks up each required view
 * in the source view by ID, checks its type, and writes it into the fragment's fields. unbind()
 * nulls those fields again and may run only once.
 */
package com.velronor.merchant.embedding.groupon_plus;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velronor.redemption.R;

public final class GrouponPlusBannerFragment_ViewBinding implements Unbinder {
  /**
   * Holds the bound fragment until unbind() clears it; null means the bindings are already
   * released.
   */
  private GrouponPlusBannerFragment target;

  public GrouponPlusBannerFragment_ViewBinding(GrouponPlusBannerFragment target, View source) {
    this.target = target;

    target.grouponPlusBannerView = Utils.findRequiredViewAsType(source, R.id.grouponPlusBannerView, "field 'grouponPlusBannerView'", LinearLayout.class);
    target.grouponBannerGoBack = Utils.findRequiredViewAsType(source, R.id.grouponBannerGoBack, "field 'grouponBannerGoBack'", TextView.class);
  }

  @Override
  public void unbind() {
    GrouponPlusBannerFragment target = this.target;
    // A second unbind() fails fast here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.grouponPlusBannerView = null;
    target.grouponBannerGoBack = null;
  }
}
