/*
 * Binds the enter-code and scan-code menu views of ValidationActivity, storing each both in an
 * activity field and in a private reference, and routes their clicks through debouncing listeners
 * to onManualClicked and onScanClicked. Unbind clears the fields and listeners once; a repeated
 * call throws.
 */
package com.velronor.merchant.redeem.phone;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velronor.redemption.R;

public final class ValidationActivity_ViewBinding implements Unbinder {
  private ValidationActivity target;

  private View view7f0801a6;

  private View view7f0801a7;

  public ValidationActivity_ViewBinding(ValidationActivity target) {
    // Defaults the search root to the window's decor view, so the activity's layout must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  public ValidationActivity_ViewBinding(final ValidationActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.menu_redeem_enter_code, "field 'menuEnter' and method 'onManualClicked'");
    target.menuEnter = view;
    view7f0801a6 = view;
    // DebouncingOnClickListener guards against rapid repeated taps, so the handler does not run
    // twice for a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onManualClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.menu_redeem_scan_code, "field 'menuScan' and method 'onScanClicked'");
    target.menuScan = view;
    view7f0801a7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onScanClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ValidationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.menuEnter = null;
    target.menuScan = null;

    // Listeners are removed through the private references since the activity fields were nulled
    // just above.
    view7f0801a6.setOnClickListener(null);
    view7f0801a6 = null;
    view7f0801a7.setOnClickListener(null);
    view7f0801a7 = null;
  }
}
