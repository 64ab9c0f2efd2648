/*
 * Looks up the customer_name TextView in the source view and stores it in the holder's view field.
 * unbind() clears that field and the target reference, so a second unbind call throws
 * IllegalStateException.
 */
package com.velronor.merchant.redeem.phone;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velronor.redemption.R;

public class ConsumerNameListItem_ViewBinding implements Unbinder {
  private ConsumerNameListItem target;

  public ConsumerNameListItem_ViewBinding(ConsumerNameListItem target, View source) {
    this.target = target;

    target.view = Utils.findRequiredViewAsType(source, R.id.customer_name, "field 'view'", TextView.class);
  }

  @Override
  public void unbind() {
    ConsumerNameListItem target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.view = null;
  }
}
