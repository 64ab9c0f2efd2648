/*
 * Binds the text view shown when no code is found, looked up by name_not_found_label, into the
 * fragment's label field, and clears it in unbind. The lookup throws if the layout lacks that text
 * view.
 */
package com.velronor.merchant.redeem.phone;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velronor.redemption.R;

public class NoCodeFoundFragment_ViewBinding implements Unbinder {
  private NoCodeFoundFragment target;

  @UiThread
  public NoCodeFoundFragment_ViewBinding(NoCodeFoundFragment target, View source) {
    this.target = target;

    target.label = Utils.findRequiredViewAsType(source, R.id.name_not_found_label, "field 'label'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NoCodeFoundFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.label = null;
  }
}
