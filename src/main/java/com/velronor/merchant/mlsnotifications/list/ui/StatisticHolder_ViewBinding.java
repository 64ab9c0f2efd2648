/*
 * Binds StatisticHolder's GridLayout from the item view and sets it to null on unbind. This is the
 * androidx GridLayout, not the platform widget.
 */
package com.velronor.merchant.mlsnotifications.list.ui;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.gridlayout.widget.GridLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velronor.redemption.R;

public final class StatisticHolder_ViewBinding implements Unbinder {
  private StatisticHolder target;

  @UiThread
  public StatisticHolder_ViewBinding(StatisticHolder target, View source) {
    this.target = target;

    // The type given here is the androidx GridLayout, so a layout that uses the framework
    // GridLayout under this id fails the type check.
    target.gridLayout = Utils.findRequiredViewAsType(source, R.id.grid_layout, "field 'gridLayout'", GridLayout.class);
  }

  @Override
  public void unbind() {
    StatisticHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gridLayout = null;
  }
}
