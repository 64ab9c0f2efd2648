/*
 * Binds RedemptionTabletActivity's tab layout, view pager and FAB menu to views found by id, and
 * clears them again on unbind. The constructor looks the three views up under the given root and
 * assigns them directly to the activity's package-visible fields; unbind sets those fields to null
 * and can run only once.
 */
package com.velronor.merchant.redeem.tablet;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.velronor.merchant.navigation.menu.FabMenu;
import com.velronor.redemption.R;

public class RedemptionTabletActivity_ViewBinding implements Unbinder {
  private RedemptionTabletActivity target;

  @UiThread
  public RedemptionTabletActivity_ViewBinding(RedemptionTabletActivity target) {
    // With no explicit root, the window's decor view is searched, so the activity's layout must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RedemptionTabletActivity_ViewBinding(RedemptionTabletActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type; the quoted field name
    // is used in that error message.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.fabMenu = Utils.findRequiredViewAsType(source, R.id.fab, "field 'fabMenu'", FabMenu.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RedemptionTabletActivity target = this.target;
    // A second unbind throws instead of setting the fields to null again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;
    target.fabMenu = null;
  }
}
