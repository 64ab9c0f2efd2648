/*
 * Butter Knife binding for DealListItemViewholder. The constructor looks up ten required views in
 * the source view and assigns them to the holder's fields, and unbind sets the same ten fields
 * back to null. No click listeners are attached here, because the redeem button's listener is set
 * through the holder.
 */
package com.velronor.merchant.redeem.tablet;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velronor.redemption.R;

public class DealListItemViewholder_ViewBinding implements Unbinder {
  /**
   * Holds the bound holder until unbind, and null afterwards marks the binding as cleared.
   */
  private DealListItemViewholder target;

  @UiThread
  public DealListItemViewholder_ViewBinding(DealListItemViewholder target, View source) {
    this.target = target;

    // Each lookup is required and throws with the quoted field name if the id is absent from the
    // source view. Typed lookups also check the view's class; for example, bill_total must be an
    // EditText.
    target.billTotalLayout = Utils.findRequiredView(source, R.id.layout_total_bill_fields, "field 'billTotalLayout'");
    target.billTotalView = Utils.findRequiredViewAsType(source, R.id.bill_total, "field 'billTotalView'", EditText.class);
    target.tipView = Utils.findRequiredViewAsType(source, R.id.tip, "field 'tipView'", EditText.class);
    target.titleView = Utils.findRequiredViewAsType(source, R.id.voucher_title, "field 'titleView'", TextView.class);
    target.priceView = Utils.findRequiredViewAsType(source, R.id.voucher_discount, "field 'priceView'", TextView.class);
    target.securityCodeView = Utils.findRequiredViewAsType(source, R.id.voucher_securitycode, "field 'securityCodeView'", TextView.class);
    target.expiresCodeView = Utils.findRequiredViewAsType(source, R.id.voucher_expires, "field 'expiresCodeView'", TextView.class);
    target.statusCodeLabel = Utils.findRequiredViewAsType(source, R.id.voucher_status_label, "field 'statusCodeLabel'", TextView.class);
    target.statusCodeView = Utils.findRequiredViewAsType(source, R.id.voucher_status, "field 'statusCodeView'", TextView.class);
    target.redeemButton = Utils.findRequiredViewAsType(source, R.id.redeem_button, "field 'redeemButton'", Button.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    DealListItemViewholder target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the holder's references to its views, so the holder must not use
    // them after unbind.
    target.billTotalLayout = null;
    target.billTotalView = null;
    target.tipView = null;
    target.titleView = null;
    target.priceView = null;
    target.securityCodeView = null;
    target.expiresCodeView = null;
    target.statusCodeLabel = null;
    target.statusCodeView = null;
    target.redeemButton = null;
  }
}
