/*
 * Binds SectionHolder's single required text view, tvText, from the item view and releases it on
 * unbind.
 */
package com.velronor.merchant.mlsnotifications.list.ui;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velronor.redemption.R;

public final class SectionHolder_ViewBinding implements Unbinder {
  private SectionHolder target;

  @UiThread
  public SectionHolder_ViewBinding(SectionHolder target, View source) {
    this.target = target;

    target.tvText = Utils.findRequiredViewAsType(source, R.id.tvText, "field 'tvText'", TextView.class);
  }

  @Override
  public void unbind() {
    SectionHolder target = this.target;
    // This guard makes unbind single-use: the first call clears target, and any later call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvText = null;
  }
}
