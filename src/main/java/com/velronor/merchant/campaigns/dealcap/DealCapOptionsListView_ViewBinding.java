/*
 * Looks up the two views that DealCapOptionsListView needs by id in the source view and clears
 * them again on unbind. findRequiredViewAsType fails when a view is missing or has another type,
 * so the layout must hold a RecyclerView at list and a TextView at deal_title.
 */
package com.velronor.merchant.campaigns.dealcap;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velronor.redemption.R;

public class DealCapOptionsListView_ViewBinding implements Unbinder {
  private DealCapOptionsListView target;

  @UiThread
  public DealCapOptionsListView_ViewBinding(DealCapOptionsListView target) {
    this(target, target);
  }

  @UiThread
  public DealCapOptionsListView_ViewBinding(DealCapOptionsListView target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.list, "field 'recyclerView'", RecyclerView.class);
    target.dealTitleView = Utils.findRequiredViewAsType(source, R.id.deal_title, "field 'dealTitleView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DealCapOptionsListView target = this.target;
    // unbind can run only once; a second call throws because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.dealTitleView = null;
  }
}
