/*
 * Binds the icon container, icon, number and description views of this row type onto the holder,
 * on top of the fields the shared report holder binding sets. unbind clears its own four fields,
 * then the parent's.
 */
package com.velronor.merchant.impactreport.reports;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.velronor.redemption.R;

public class SingleItemViewHolder_ViewBinding extends DealReportViewHolder_ViewBinding {
  private SingleItemViewHolder target;

  public SingleItemViewHolder_ViewBinding(SingleItemViewHolder target, View source) {
    super(target, source);

    this.target = target;

    // Typed as ViewGroup, so any layout container may carry the icon_layout id.
    target.iconLayout = Utils.findRequiredViewAsType(source, R.id.icon_layout, "field 'iconLayout'", ViewGroup.class);
    target.number = Utils.findRequiredViewAsType(source, R.id.number, "field 'number'", TextView.class);
    target.description = Utils.findRequiredViewAsType(source, R.id.description, "field 'description'", TextView.class);
    target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", ImageView.class);
  }

  @Override
  public void unbind() {
    SingleItemViewHolder target = this.target;
    // A repeated unbind throws here, before either this class or the parent clears anything.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iconLayout = null;
    target.number = null;
    target.description = null;
    target.icon = null;

    super.unbind();
  }
}
