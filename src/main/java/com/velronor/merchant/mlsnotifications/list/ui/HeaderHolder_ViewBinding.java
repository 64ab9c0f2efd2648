/*
 * Binds HeaderHolder's title, icon and content views from the item view. All three are required,
 * so a layout lacking any of these ids fails at bind time, and the error names the field. unbind
 * clears all three.
 */
package com.velronor.merchant.mlsnotifications.list.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velronor.redemption.R;

public final class HeaderHolder_ViewBinding implements Unbinder {
  private HeaderHolder target;

  @UiThread
  public HeaderHolder_ViewBinding(HeaderHolder target, View source) {
    this.target = target;

    target.titleView = Utils.findRequiredViewAsType(source, R.id.header_title, "field 'titleView'", TextView.class);
    target.iconView = Utils.findRequiredViewAsType(source, R.id.header_image, "field 'iconView'", ImageView.class);
    target.contentView = Utils.findRequiredViewAsType(source, R.id.header_content, "field 'contentView'", TextView.class);
  }

  @Override
  public void unbind() {
    HeaderHolder target = this.target;
    // unbind is single-use: the first call nulls target and any later call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleView = null;
    target.iconView = null;
    target.contentView = null;
  }
}
