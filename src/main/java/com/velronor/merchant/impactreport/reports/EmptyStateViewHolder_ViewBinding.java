/*
 * Binds the empty-state row's title and message text views onto the holder, after the parent
 * binding has bound the shared row views from the same item view. unbind clears these two fields
 * first, then lets the parent clear its own.
 */
package com.velronor.merchant.impactreport.reports;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.velronor.redemption.R;

public class EmptyStateViewHolder_ViewBinding extends DealReportViewHolder_ViewBinding {
  private EmptyStateViewHolder target;

  public EmptyStateViewHolder_ViewBinding(EmptyStateViewHolder target, View source) {
    super(target, source);

    this.target = target;

    target.tvEmptyMessage = Utils.findRequiredViewAsType(source, R.id.empty_message, "field 'tvEmptyMessage'", TextView.class);
    target.tvEmptyTitle = Utils.findRequiredViewAsType(source, R.id.empty_title, "field 'tvEmptyTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    EmptyStateViewHolder target = this.target;
    // A second unbind throws here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvEmptyMessage = null;
    target.tvEmptyTitle = null;

    super.unbind();
  }
}
