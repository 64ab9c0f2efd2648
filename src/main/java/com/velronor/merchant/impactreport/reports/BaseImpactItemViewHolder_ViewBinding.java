/*
 * Binds eight views of an impact report row to a BaseImpactItemViewHolder, on top of the click
 * bindings its parent sets up. unbind clears this layer first, then hands over to the parent.
 */
package com.velronor.merchant.impactreport.reports;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.velronor.merchant.impactreport.chart.SalesChartView;
import com.velronor.redemption.R;

public class BaseImpactItemViewHolder_ViewBinding extends DealReportViewHolder_ViewBinding {
  private BaseImpactItemViewHolder target;

  public BaseImpactItemViewHolder_ViewBinding(BaseImpactItemViewHolder target, View source) {
    // The parent binding wires the help and explanation clicks on the same source view.
    super(target, source);

    // This layer keeps its own target reference, separate from the parent's private one, so each
    // layer checks and clears its own.
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type. So, unlike the
    // parent's optional clicks, a row layout must carry all eight of these ids.
    target.flSection = Utils.findRequiredViewAsType(source, R.id.section, "field 'flSection'", FrameLayout.class);
    target.number = Utils.findRequiredViewAsType(source, R.id.number, "field 'number'", TextView.class);
    target.description = Utils.findRequiredViewAsType(source, R.id.description, "field 'description'", TextView.class);
    target.tvInfo = Utils.findRequiredViewAsType(source, R.id.info, "field 'tvInfo'", TextView.class);
    target.tvSection = Utils.findRequiredViewAsType(source, R.id.section_title, "field 'tvSection'", TextView.class);
    target.chartView = Utils.findRequiredViewAsType(source, R.id.chart, "field 'chartView'", SalesChartView.class);
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.empty_text, "field 'tvEmpty'", TextView.class);
    // show_explanation is also the view the parent may have given a click listener; here it is
    // required and kept as a TextView.
    target.tvShowExplanation = Utils.findRequiredViewAsType(source, R.id.show_explanation, "field 'tvShowExplanation'", TextView.class);
  }

  @Override
  public void unbind() {
    BaseImpactItemViewHolder target = this.target;
    // A second unbind fails here, before the parent's own check is reached.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.flSection = null;
    target.number = null;
    target.description = null;
    target.tvInfo = null;
    target.tvSection = null;
    target.chartView = null;
    target.tvEmpty = null;
    target.tvShowExplanation = null;

    // This runs last, after this layer's fields are nulled; the parent then removes the click
    // listeners and clears its target.
    super.unbind();
  }
}
