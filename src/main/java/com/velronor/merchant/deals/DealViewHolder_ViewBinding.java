/*
 * Binds the title TextView of a deal row to its holder and clears it again on unbind.
 */
package com.velronor.merchant.deals;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velronor.redemption.R;

public class DealViewHolder_ViewBinding implements Unbinder {
  private DealViewHolder target;

  public DealViewHolder_ViewBinding(DealViewHolder target, View source) {
    this.target = target;

    // Throws if the layout lacks R.id.title or that view isn't a TextView; the quoted string names
    // the field in the message.
    target.titleView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleView'", TextView.class);
  }

  @Override
  public void unbind() {
    DealViewHolder target = this.target;
    // A second unbind fails here instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleView = null;
  }
}
