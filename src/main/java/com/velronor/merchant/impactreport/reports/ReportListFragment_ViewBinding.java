/*
 * Binds the report list's RecyclerView into the fragment from its root view and releases it in
 * unbind.
 */
package com.velronor.merchant.impactreport.reports;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velronor.redemption.R;

public class ReportListFragment_ViewBinding implements Unbinder {
  private ReportListFragment target;

  public ReportListFragment_ViewBinding(ReportListFragment target, View source) {
    this.target = target;

    target.listView = Utils.findRequiredViewAsType(source, R.id.dealReportItems, "field 'listView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ReportListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a repeated unbind fail at the check above.
    this.target = null;

    target.listView = null;
  }
}
