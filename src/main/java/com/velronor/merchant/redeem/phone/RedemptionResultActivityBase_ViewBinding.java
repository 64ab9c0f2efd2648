/*
 * Binds the see_voucher view of the activity to onShowVoucher through a debouncing click listener,
 * and removes that listener again on unbind.
 */
package com.velronor.merchant.redeem.phone;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velronor.redemption.R;

public class RedemptionResultActivityBase_ViewBinding implements Unbinder {
  private RedemptionResultActivityBase target;

  private View view7f0802ac;

  public RedemptionResultActivityBase_ViewBinding(RedemptionResultActivityBase target) {
    // The single-argument form searches the window's decor view, so the layout must already be in
    // place; a missing see_voucher view makes findRequiredView throw.
    this(target, target.getWindow().getDecorView());
  }

  public RedemptionResultActivityBase_ViewBinding(final RedemptionResultActivityBase target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.see_voucher, "method 'onShowVoucher'");
    view7f0802ac = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShowVoucher();
      }
    });
  }

  @Override
  public void unbind() {
    RedemptionResultActivityBase target = this.target;
    // Clearing target on the first call makes any second unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    view7f0802ac.setOnClickListener(null);
    view7f0802ac = null;
  }
}
