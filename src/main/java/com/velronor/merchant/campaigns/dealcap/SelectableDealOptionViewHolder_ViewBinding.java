/*
 * Binds the six views a SelectableDealOptionViewHolder uses. Each id is looked up in the row view
 * and stored in the holder's field, and the typed lookups also check the view's class. unbind
 * clears those fields and throws IllegalStateException on a second call, because the first call
 * has already nulled target.
 */
package com.velronor.merchant.campaigns.dealcap;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velronor.redemption.R;

public class SelectableDealOptionViewHolder_ViewBinding implements Unbinder {
  private SelectableDealOptionViewHolder target;

  public SelectableDealOptionViewHolder_ViewBinding(SelectableDealOptionViewHolder target, View source) {
    this.target = target;

    // Each lookup fails with an exception that names the field if its id is absent from the row
    // layout.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.soldAndTotalUnits = Utils.findRequiredViewAsType(source, com.velronor.redemption.R.id.dealcap_current_total_and_caps, "field 'soldAndTotalUnits'", TextView.class);
    target.currentActionTextView = Utils.findRequiredViewAsType(source, com.velronor.redemption.R.id.current_action_text, "field 'currentActionTextView'", TextView.class);
    target.checkBox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'checkBox'", AppCompatCheckBox.class);
    target.graph = Utils.findRequiredViewAsType(source, com.velronor.redemption.R.id.graph, "field 'graph'", ProgressBar.class);
    // Looked up as a plain View with no type check, matching the holder's View field, which is
    // only shown or removed.
    target.actionInProgressView = Utils.findRequiredView(source, com.velronor.redemption.R.id.progress_layout, "field 'actionInProgressView'");
  }

  @Override
  public void unbind() {
    SelectableDealOptionViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.soldAndTotalUnits = null;
    target.currentActionTextView = null;
    target.checkBox = null;
    target.graph = null;
    target.actionInProgressView = null;
  }
}
