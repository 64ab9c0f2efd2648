/*
 * Binds the deal list's RecyclerView, found under the id list, into the redemption deal list
 * fragment, and clears it in unbind.
 */
package com.velronor.merchant.redeem;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velronor.redemption.R;

public class RedemptionDealListFragment_ViewBinding implements Unbinder {
  private RedemptionDealListFragment target;

  @UiThread
  public RedemptionDealListFragment_ViewBinding(RedemptionDealListFragment target, View source) {
    this.target = target;

    target.listView = Utils.findRequiredViewAsType(source, R.id.list, "field 'listView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RedemptionDealListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listView = null;
  }
}
