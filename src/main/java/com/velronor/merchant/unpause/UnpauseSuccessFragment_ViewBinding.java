/*
 * Routes taps on the done button to UnpauseSuccessFragment.onDone through a debounced listener. On
 * unbind it detaches that listener and drops its references.
 */
package com.velronor.merchant.unpause;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velronor.redemption.R;

public final class UnpauseSuccessFragment_ViewBinding implements Unbinder {
  private UnpauseSuccessFragment target;

  private View doneActionButton;

  public UnpauseSuccessFragment_ViewBinding(final UnpauseSuccessFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.done_action_button, "method 'onDone'");
    doneActionButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDone();
      }
    });
  }

  @Override
  public void unbind() {
    // target is nulled on the first call, so unbinding twice throws. Removing the listener stops
    // the button from calling into a released fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    doneActionButton.setOnClickListener(null);
    doneActionButton = null;
  }
}
