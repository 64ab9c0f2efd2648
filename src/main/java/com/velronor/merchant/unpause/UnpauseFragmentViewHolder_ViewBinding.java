/*
 * Binds UnpauseFragmentViewHolder's six view fields from a row layout and clears them again in
 * unbind. Four are cast to TextView and one to ImageView. The status circle stays a plain View,
 * since only View behaviour is needed from it.
 */
package com.velronor.merchant.unpause;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velronor.redemption.R;

public class UnpauseFragmentViewHolder_ViewBinding implements Unbinder {
  private UnpauseFragmentViewHolder target;

  public UnpauseFragmentViewHolder_ViewBinding(UnpauseFragmentViewHolder target, View source) {
    this.target = target;

    // Each findRequired call fails at once, naming the field, when the layout lacks the id or the
    // view has another type, so a layout edit shows up at bind time rather than as a later null.
    target.statusCircle = Utils.findRequiredView(source, R.id.status_circle, "field 'statusCircle'");
    target.dealTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'dealTitle'", TextView.class);
    target.cityView = Utils.findRequiredViewAsType(source, R.id.location, "field 'cityView'", TextView.class);
    target.launchedDateView = Utils.findRequiredViewAsType(source, R.id.launched, "field 'launchedDateView'", TextView.class);
    target.ivBadge = Utils.findRequiredViewAsType(source, R.id.ivBadge, "field 'ivBadge'", ImageView.class);
    target.statusView = Utils.findRequiredViewAsType(source, R.id.status_text, "field 'statusView'", TextView.class);
  }

  @Override
  public void unbind() {
    UnpauseFragmentViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.statusCircle = null;
    target.dealTitle = null;
    target.cityView = null;
    target.launchedDateView = null;
    target.ivBadge = null;
    target.statusView = null;
  }
}
