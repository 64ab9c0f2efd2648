/*
 * Looks up the status label, voucher title and status image in the given root, assigns them to the
 * fragment, and sets them back to null on unbind.
 */
package com.velronor.merchant.redeem.phone;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velronor.redemption.R;

public class RedemptionStatusFragment_ViewBinding implements Unbinder {
  private RedemptionStatusFragment target;

  public RedemptionStatusFragment_ViewBinding(RedemptionStatusFragment target, View source) {
    this.target = target;

    // Each lookup is required: a missing view, or one of the wrong type, raises an exception while
    // binding.
    target.statusView = Utils.findRequiredViewAsType(source, R.id.status_label, "field 'statusView'", TextView.class);
    target.textView = Utils.findRequiredViewAsType(source, R.id.voucher_title, "field 'textView'", TextView.class);
    target.statusImage = Utils.findRequiredViewAsType(source, R.id.status_image, "field 'statusImage'", ImageView.class);
  }

  @Override
  public void unbind() {
    RedemptionStatusFragment target = this.target;
    // Clearing target first means a second unbind throws instead of nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.statusView = null;
    target.textView = null;
    target.statusImage = null;
  }
}
