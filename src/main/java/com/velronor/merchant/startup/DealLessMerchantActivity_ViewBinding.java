/*
 * Binds the one button of an activity and routes its clicks to the activity's onClick. The
 * one-argument constructor uses the window's decor view as the lookup root, so it must run after
 * the activity's content is set. The clicked view is kept in a field so unbind can detach its
 * listener.
 */
package com.velronor.merchant.startup;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velronor.redemption.R;

public final class DealLessMerchantActivity_ViewBinding implements Unbinder {
  private DealLessMerchantActivity target;

  private View view7f080317;

  public DealLessMerchantActivity_ViewBinding(DealLessMerchantActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DealLessMerchantActivity_ViewBinding(final DealLessMerchantActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tvButton, "field 'button' and method 'onClick'");
    target.button = Utils.castView(view, R.id.tvButton, "field 'button'", TextView.class);
    view7f080317 = view;
    // The debouncing listener filters rapid repeated taps before calling doClick, which forwards
    // to the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    DealLessMerchantActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.button = null;

    // Detaching the listener drops the anonymous listener's hold on the activity through the
    // captured final target.
    view7f080317.setOnClickListener(null);
    view7f080317 = null;
  }
}
