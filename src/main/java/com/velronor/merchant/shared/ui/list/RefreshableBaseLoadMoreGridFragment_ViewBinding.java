/*
 * Binds the optional pull-to-refresh layout into the fragment after the base class bindings, and
 * clears it on unbind. If the layout lacks that view, refresher stays null, which the fragment
 * checks before each use.
 */
package com.velronor.merchant.shared.ui.list;

import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.internal.Utils;

import com.velronor.redemption.R;

// Generated code from Butter Knife. Do not modify!
public class RefreshableBaseLoadMoreGridFragment_ViewBinding extends BaseLoadMoreGridFragment_ViewBinding {
  private RefreshableBaseLoadMoreGridFragment target;

  public RefreshableBaseLoadMoreGridFragment_ViewBinding(RefreshableBaseLoadMoreGridFragment target,
      View source) {
    super(target, source);

    this.target = target;

    target.refresher = Utils.findOptionalViewAsType(source, R.id.pull_to_refresh_layout, "field 'refresher'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    RefreshableBaseLoadMoreGridFragment target = this.target;
    // After the first unbind, target is null, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refresher = null;

    // This class's field is cleared before the base class releases its own bindings.
    super.unbind();
  }
}
