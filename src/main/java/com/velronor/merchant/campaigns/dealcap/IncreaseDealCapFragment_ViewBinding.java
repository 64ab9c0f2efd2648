/*
 * Connects an IncreaseDealCapFragment to its inflated layout with ButterKnife. The constructor
 * looks up three required views and stores them in the fragment's fields. It also attaches a
 * debounced click listener to the update view, and that listener calls onPositiveButtonClicked.
 * unbind is meant to run once after binding; it clears the fragment fields and detaches the
 * listener.
 */
package com.velronor.merchant.campaigns.dealcap;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velronor.redemption.R;

public class IncreaseDealCapFragment_ViewBinding implements Unbinder {
  private IncreaseDealCapFragment target;

  /**
   * Kept apart from the fragment's field so that unbind can still detach the click listener after
   * target.updateButton has been nulled.
   */
  private View updateButtonView;

  public IncreaseDealCapFragment_ViewBinding(final IncreaseDealCapFragment target, View view) {
    this.target = target;

    target.dealCapValuesView = Utils.findRequiredViewAsType(view, R.id.editable_values, "field 'dealCapValuesView'", EditableDealCapValuesView.class);
    target.dealCapListView = Utils.findRequiredViewAsType(view, R.id.options_data, "field 'dealCapListView'", DealCapOptionsListView.class);
    View updateCapView;
    updateCapView = Utils.findRequiredView(view, R.id.update_cap, "field 'updateButton' and method 'onPositiveButtonClicked'");
    target.updateButton = updateCapView;
    updateButtonView = updateCapView;
    updateCapView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPositiveButtonClicked();
      }
    });
  }

  @Override
  public void unbind() {
    IncreaseDealCapFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dealCapValuesView = null;
    target.dealCapListView = null;
    target.updateButton = null;

    updateButtonView.setOnClickListener(null);
    updateButtonView = null;
  }
}
