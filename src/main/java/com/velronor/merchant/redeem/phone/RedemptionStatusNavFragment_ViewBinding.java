/*
 * Wires the navigation fragment's two text fields, two buttons and two layouts from the given
 * root, attaching debouncing click listeners to the redeem and dismiss buttons that call
 * onButtonRedeem and onButtonDismiss. The button views are also kept in view7f0801c9 and
 * view7f0801c8 so unbind can remove their listeners after clearing the fragment's fields.
 */
package com.velronor.merchant.redeem.phone;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velronor.redemption.R;

public class RedemptionStatusNavFragment_ViewBinding implements Unbinder {
  private RedemptionStatusNavFragment target;

  private View view7f0801c9;

  private View view7f0801c8;

  public RedemptionStatusNavFragment_ViewBinding(final RedemptionStatusNavFragment target,
      View source) {
    this.target = target;

    View view;
    target.totalAmount = Utils.findRequiredViewAsType(source, R.id.bill_amount, "field 'totalAmount'", EditText.class);
    target.tipAmount = Utils.findRequiredViewAsType(source, R.id.bill_tip, "field 'tipAmount'", EditText.class);
    // Each button is found first as a plain view; castView then checks it is a Button for the
    // field, and the same reference carries the click listener.
    view = Utils.findRequiredView(source, R.id.nav_button_redeem, "field 'redeemButton' and method 'onButtonRedeem'");
    target.redeemButton = Utils.castView(view, R.id.nav_button_redeem, "field 'redeemButton'", Button.class);
    view7f0801c9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtonRedeem();
      }
    });
    view = Utils.findRequiredView(source, R.id.nav_button_dismiss, "field 'dismissButton' and method 'onButtonDismiss'");
    target.dismissButton = Utils.castView(view, R.id.nav_button_dismiss, "field 'dismissButton'", Button.class);
    view7f0801c8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtonDismiss();
      }
    });
    // The two layouts are kept as plain views because the fragment only toggles their visibility.
    target.fieldsLayout = Utils.findRequiredView(source, R.id.layout_total_bill_fields, "field 'fieldsLayout'");
    target.completeLayout = Utils.findRequiredView(source, R.id.update_total_layout, "field 'completeLayout'");
  }

  @Override
  public void unbind() {
    RedemptionStatusNavFragment target = this.target;
    // Clearing target first makes a repeated unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.totalAmount = null;
    target.tipAmount = null;
    target.redeemButton = null;
    target.dismissButton = null;
    target.fieldsLayout = null;
    target.completeLayout = null;

    // The listeners are removed through the kept references because the fragment's button fields
    // are already null at this point.
    view7f0801c9.setOnClickListener(null);
    view7f0801c9 = null;
    view7f0801c8.setOnClickListener(null);
    view7f0801c8 = null;
  }
}
