/*
 * Adds the header's text view to what the shared report holder binding sets up, and releases it
 * before handing over to the parent's unbind.
 */
package com.velronor.merchant.impactreport.reports;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.velronor.redemption.R;

public class SectionHeaderViewHolder_ViewBinding extends DealReportViewHolder_ViewBinding {
  private SectionHeaderViewHolder target;

  public SectionHeaderViewHolder_ViewBinding(SectionHeaderViewHolder target, View source) {
    // The parent binds from the same item view first, so its fields are set before this one.
    super(target, source);

    this.target = target;

    target.text = Utils.findRequiredViewAsType(source, R.id.text, "field 'text'", TextView.class);
  }

  @Override
  public void unbind() {
    SectionHeaderViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.text = null;

    super.unbind();
  }
}
