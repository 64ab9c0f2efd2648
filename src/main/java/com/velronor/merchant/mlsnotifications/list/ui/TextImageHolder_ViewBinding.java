/*
 * Binds TextImageHolder's image view as required and its text view as optional, so a layout
 * without tvText still binds. unbind clears both fields once.
 */
package com.velronor.merchant.mlsnotifications.list.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velronor.redemption.R;

public final class TextImageHolder_ViewBinding implements Unbinder {
  private TextImageHolder target;

  @UiThread
  public TextImageHolder_ViewBinding(TextImageHolder target, View source) {
    this.target = target;

    // findOptionalViewAsType leaves tvText null when the id is absent, so holder code has to allow
    // for a null text view.
    target.tvText = Utils.findOptionalViewAsType(source, R.id.tvText, "field 'tvText'", TextView.class);
    // ivImage stays required, so a layout without ivImage throws here.
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.ivImage, "field 'ivImage'", ImageView.class);
  }

  @Override
  public void unbind() {
    TextImageHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvText = null;
    target.ivImage = null;
  }
}
