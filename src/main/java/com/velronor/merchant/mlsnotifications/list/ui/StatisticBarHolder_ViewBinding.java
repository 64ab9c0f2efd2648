/*
 * Binds StatisticBarHolder's SalesChartView and ProgressBar from the item view. Both are required,
 * and each lookup also checks the view's type. unbind clears the two fields and can succeed only
 * once.
 */
package com.velronor.merchant.mlsnotifications.list.ui;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velronor.merchant.impactreport.chart.SalesChartView;
import com.velronor.redemption.R;

public final class StatisticBarHolder_ViewBinding implements Unbinder {
  private StatisticBarHolder target;

  @UiThread
  public StatisticBarHolder_ViewBinding(StatisticBarHolder target, View source) {
    this.target = target;

    // If the sales_chart id belongs to a view that is not a SalesChartView, the type check fails
    // and the error names chartView.
    target.chartView = Utils.findRequiredViewAsType(source, R.id.sales_chart, "field 'chartView'", SalesChartView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    StatisticBarHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.chartView = null;
    target.progressBar = null;
  }
}
