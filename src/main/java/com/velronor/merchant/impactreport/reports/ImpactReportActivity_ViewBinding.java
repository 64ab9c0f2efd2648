/*
 * Binds the notifiable toolbar of the impact report activity after the drawer-aware parent binding
 * has bound its own views, and unbinds in the opposite order.
 */
package com.velronor.merchant.impactreport.reports;

import android.view.View;

import butterknife.internal.Utils;

import com.velronor.merchant.navigation.drawer.NotifiableToolbar;
import com.velronor.merchant.shared.ui.DrawerAwareActivity_ViewBinding;
import com.velronor.redemption.R;

public class ImpactReportActivity_ViewBinding extends DrawerAwareActivity_ViewBinding {
  private ImpactReportActivity target;

  public ImpactReportActivity_ViewBinding(ImpactReportActivity target) {
    // With no view given, lookups search the window's decor view, so the content view must already
    // be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public ImpactReportActivity_ViewBinding(ImpactReportActivity target, View source) {
    // The drawer and inner toolbar of DrawerAwareActivity are bound first, on the same source.
    super(target, source);

    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.notifiable_toolbar, "field 'toolbar'", NotifiableToolbar.class);
  }

  @Override
  public void unbind() {
    ImpactReportActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;

    // The parent's fields are cleared last, after this binding has dropped its own target.
    super.unbind();
  }
}
