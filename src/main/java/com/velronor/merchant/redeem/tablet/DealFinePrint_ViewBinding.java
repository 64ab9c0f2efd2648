/*
 * Butter Knife binding for DealFinePrint. It finds the layout, WebView and toggle label in the
 * source view, stores them in the target's fields, and attaches debounced click listeners that
 * call the target's hide and show handlers. unbind clears the fields, detaches both listeners, and
 * may be called only once.
 */
package com.velronor.merchant.redeem.tablet;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velronor.redemption.R;

public class DealFinePrint_ViewBinding implements Unbinder {
  private DealFinePrint target;

  /**
   * Kept so unbind can remove the WebView's click listener after the target's fields are cleared.
   */
  private View finePrintClickTarget;

  private View finePrintToggleTarget;

  @UiThread
  public DealFinePrint_ViewBinding(final DealFinePrint target, View source) {
    this.target = target;

    // Every lookup is required, so a missing id fails binding with a message naming the field.
    target.finePrintLayout = Utils.findRequiredView(source, R.id.fine_print_layout, "field 'finePrintLayout'");
    View view;
    view = Utils.findRequiredView(source, R.id.voucher_fineprint, "field 'finePrintview' and method 'onHideFinePrintClicked'");
    // The same view serves as both the field and the click source, so it is looked up once and
    // then cast to WebView.
    target.finePrintview = Utils.castView(view, R.id.voucher_fineprint, "field 'finePrintview'", WebView.class);
    finePrintClickTarget = view;
    // DebouncingOnClickListener drops rapid repeated clicks, so one tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onHideFinePrintClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.voucher_fineprint_toggle, "field 'finePrintviewToggle' and method 'onShowFinePrintClicked'");
    target.finePrintviewToggle = Utils.castView(view, R.id.voucher_fineprint_toggle, "field 'finePrintviewToggle'", TextView.class);
    finePrintToggleTarget = view;
    // Clicking the label calls onShowFinePrintClicked, which toggles visibility rather than only
    // showing the fine print.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onShowFinePrintClicked();
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    DealFinePrint target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.finePrintLayout = null;
    target.finePrintview = null;
    target.finePrintviewToggle = null;

    // Listeners are removed through the stored views because the target's fields are already null
    // at this point.
    finePrintClickTarget.setOnClickListener(null);
    finePrintClickTarget = null;
    finePrintToggleTarget.setOnClickListener(null);
    finePrintToggleTarget = null;
  }
}
