/*
 * Binds EducationalHolder's title and text TextViews from the item view and throws if either id is
 * missing. unbind sets both fields to null.
 */
package com.velronor.merchant.mlsnotifications.list.ui;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velronor.redemption.R;

public final class EducationalHolder_ViewBinding implements Unbinder {
  private EducationalHolder target;

  @UiThread
  public EducationalHolder_ViewBinding(EducationalHolder target, View source) {
    this.target = target;

    target.titleView = Utils.findRequiredViewAsType(source, R.id.educational_title, "field 'titleView'", TextView.class);
    target.contentView = Utils.findRequiredViewAsType(source, R.id.educational_text, "field 'contentView'", TextView.class);
  }

  @Override
  public void unbind() {
    EducationalHolder target = this.target;
    // The first unbind sets target to null, so this check turns any later call into an
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields stops the holder from keeping references to views it no longer owns.
    target.titleView = null;
    target.contentView = null;
  }
}
