/*
 * Butter Knife binding that fills the holder's name field from the row view and clears that field
 * again on unbind.
 */
package com.velronor.merchant.redeem.tablet;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velronor.redemption.R;

public class CustomerNameViewHolder_ViewBinding implements Unbinder {
  private CustomerNameViewHolder target;

  @UiThread
  public CustomerNameViewHolder_ViewBinding(CustomerNameViewHolder target, View source) {
    this.target = target;

    // Binding fails with an exception naming the field if the row has no TextView with id
    // customer_name.
    target.name = Utils.findRequiredViewAsType(source, R.id.customer_name, "field 'name'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    CustomerNameViewHolder target = this.target;
    // unbind may run only once; a second call throws because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
  }
}
