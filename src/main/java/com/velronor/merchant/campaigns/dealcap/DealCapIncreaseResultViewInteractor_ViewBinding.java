/*
 * Binds the six view fields of DealCapIncreaseResultViewInteractor by id from a root view and
 * clears them again. The constructor looks up each required view and fails when an id is missing
 * or, for typed fields, when the view has the wrong class. unbind sets every field to null and may
 * be called only once.
 */
package com.velronor.merchant.campaigns.dealcap;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velronor.redemption.R;

public class DealCapIncreaseResultViewInteractor_ViewBinding implements Unbinder {
  private DealCapIncreaseResultViewInteractor target;

  public DealCapIncreaseResultViewInteractor_ViewBinding(DealCapIncreaseResultViewInteractor target, View source) {
    this.target = target;

    target.resultMessageLayout = Utils.findRequiredView(source, R.id.message_layout, "field 'resultMessageLayout'");
    target.resultMessageTop = Utils.findRequiredViewAsType(source, R.id.result_messageTop, "field 'resultMessageTop'", TextView.class);
    target.resultMessageUnderTop = Utils.findRequiredViewAsType(source, R.id.result_messageUnderTop, "field 'resultMessageUnderTop'", TextView.class);
    target.optionsListView = Utils.findRequiredViewAsType(source, R.id.deal_options_list, "field 'optionsListView'", DealCapOptionsListView.class);
    target.loadingOverlay = Utils.findRequiredView(source, R.id.loading_layout, "field 'loadingOverlay'");
    target.actionButton = Utils.findRequiredViewAsType(source, R.id.action_button, "field 'actionButton'", Button.class);
  }

  @Override
  public void unbind() {
    DealCapIncreaseResultViewInteractor target = this.target;
    // A second unbind throws instead of passing silently, because the target reference is cleared
    // below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the check above catches any later call.
    this.target = null;

    target.resultMessageLayout = null;
    target.resultMessageTop = null;
    target.resultMessageUnderTop = null;
    target.optionsListView = null;
    target.loadingOverlay = null;
    target.actionButton = null;
  }
}
