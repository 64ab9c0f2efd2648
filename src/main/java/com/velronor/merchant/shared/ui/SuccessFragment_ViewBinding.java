/*
 * Butter Knife binding for SuccessFragment. The constructor looks up the required status_label
 * TextView and the full_screen view in the inflated source, stores the text view in the fragment,
 * and wires a debounced click listener that calls onScreenClicked. unbind clears the field and the
 * listener and may run only once; a second call throws IllegalStateException.
 */
package com.velronor.merchant.shared.ui;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velronor.redemption.R;

public class SuccessFragment_ViewBinding implements Unbinder {
  private SuccessFragment target;

  private View view7f080138;

  @UiThread
  public SuccessFragment_ViewBinding(final SuccessFragment target, View source) {
    this.target = target;

    View view;
    target.textView = Utils.findRequiredViewAsType(source, R.id.status_label, "field 'textView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.full_screen, "method 'onScreenClicked'");
    view7f080138 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onScreenClicked();
      }
    });
  }

  @Override
  public void unbind() {
    SuccessFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textView = null;

    // The click listener is removed, so a tap after unbinding no longer reaches the fragment.
    view7f080138.setOnClickListener(null);
    view7f080138 = null;
  }
}
