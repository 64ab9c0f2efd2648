/*
 * Wires UnpauseFragment's unpause and not-now buttons to its onUnpause and onNotNowClick methods,
 * on top of what the superclass binding sets up. The constructor calls super first and then
 * attaches the click listeners. unbind removes those listeners before handing off to the
 * superclass.
 */
package com.velronor.merchant.unpause;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velronor.merchant.shared.view.GenericContentProgressErrorFragment_ViewBinding;
import com.velronor.redemption.R;

public class UnpauseFragment_ViewBinding extends GenericContentProgressErrorFragment_ViewBinding {
  private UnpauseFragment target;

  private View unpauseActionButton;
  private View notNowActionButton;

  public UnpauseFragment_ViewBinding(final UnpauseFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.unpause_action_button, "method 'onUnpause'");
    unpauseActionButton = view;
    // DebouncingOnClickListener ignores taps that come in quick succession, so a fast double tap
    // does not run onUnpause twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUnpause();
      }
    });
    view = Utils.findRequiredView(source, R.id.not_now_action_button, "method 'onNotNowClick'");
    notNowActionButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNotNowClick();
      }
    });
  }

  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // The listeners are detached so the button views stop holding the fragment through these
    // anonymous classes.
    unpauseActionButton.setOnClickListener(null);
    unpauseActionButton = null;
    notNowActionButton.setOnClickListener(null);
    notNowActionButton = null;

    super.unbind();
  }
}
