/*
 * Connects the view with id android.R.id.button2 in the fragment's root view to the fragment's
 * onClearMessagesClicked through a debouncing click listener, and removes that listener on unbind.
 * Construction must come first.
 */
package com.velronor.merchant.settings.debug;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public final class DebugSettingsFragment_ViewBinding implements Unbinder {
  private DebugSettingsFragment target;

  private View clearMessagesView;

  public DebugSettingsFragment_ViewBinding(final DebugSettingsFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, android.R.id.button2, "method 'onClearMessagesClicked'");
    clearMessagesView = view;
    // Debouncing drops rapid repeat taps so the handler is not triggered several times by one
    // burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClearMessagesClicked();
      }
    });
  }

  @Override
  public void unbind() {
    // A null target marks an earlier unbind, so a second call fails here.
    if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    clearMessagesView.setOnClickListener(null);
    clearMessagesView = null;
  }
}
