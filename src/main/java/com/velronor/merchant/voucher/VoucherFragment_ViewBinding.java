/*
 * Attaches VoucherFragment's seven view fields to views in its layout. Six are TextViews, for the
 * title, price, security code, expiry, status label and status value, and one is a WebView for the
 * fine print. unbind nulls each field and the stored target, after which the fragment no longer
 * references those views.
 */
package com.velronor.merchant.voucher;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velronor.redemption.R;

public final class VoucherFragment_ViewBinding implements Unbinder {
  private VoucherFragment target;

  public VoucherFragment_ViewBinding(VoucherFragment target, View source) {
    this.target = target;

    target.titleView = Utils.findRequiredViewAsType(source, R.id.voucher_title, "field 'titleView'", TextView.class);
    target.priceView = Utils.findRequiredViewAsType(source, R.id.voucher_discount, "field 'priceView'", TextView.class);
    target.securityCodeView = Utils.findRequiredViewAsType(source, R.id.voucher_securitycode, "field 'securityCodeView'", TextView.class);
    target.expiresCodeView = Utils.findRequiredViewAsType(source, R.id.voucher_expires, "field 'expiresCodeView'", TextView.class);
    target.statusCodeLabel = Utils.findRequiredViewAsType(source, R.id.voucher_status_label, "field 'statusCodeLabel'", TextView.class);
    target.statusCodeView = Utils.findRequiredViewAsType(source, R.id.voucher_status, "field 'statusCodeView'", TextView.class);
    // This view is looked up as a WebView, the kind of view that FinePrintBuilder's output is
    // described for.
    target.finePrintView = Utils.findRequiredViewAsType(source, R.id.voucher_fineprint, "field 'finePrintView'", WebView.class);
  }

  @Override
  public void unbind() {
    VoucherFragment target = this.target;
    // The first call cleared this.target, so a repeated unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleView = null;
    target.priceView = null;
    target.securityCodeView = null;
    target.expiresCodeView = null;
    target.statusCodeLabel = null;
    target.statusCodeView = null;
    target.finePrintView = null;
  }
}
