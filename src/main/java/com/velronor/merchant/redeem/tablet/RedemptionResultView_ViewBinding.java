/*
 * Binds RedemptionResultView's text and layout children by id. The one-argument constructor uses
 * the view itself as the root to search. unbind nulls both fields and throws IllegalStateException
 * on a second call.
 */
package com.velronor.merchant.redeem.tablet;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velronor.redemption.R;

public class RedemptionResultView_ViewBinding implements Unbinder {
  private RedemptionResultView target;

  public RedemptionResultView_ViewBinding(RedemptionResultView target) {
    this(target, target);
  }

  public RedemptionResultView_ViewBinding(RedemptionResultView target, View source) {
    this.target = target;

    // Both lookups throw if the id is missing from the inflated layout, and the text lookup also
    // throws if the view is not a TextView.
    target.resultTextView = Utils.findRequiredViewAsType(source, R.id.result_text, "field 'resultTextView'", TextView.class);
    target.layoutView = Utils.findRequiredView(source, R.id.result_layout, "field 'layoutView'");
  }

  @Override
  public void unbind() {
    RedemptionResultView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    this.target = null;

    target.resultTextView = null;
    target.layoutView = null;
  }
}
