package com.velronor.merchant.shared.view;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velronor.redemption.R;

/**
 * Binds the sheet's title. The id is required and must resolve to a TextView, or the constructor
 * throws.
 */
public class MultiOptionBottomSheetDialogFragment_ViewBinding implements Unbinder {
  private MultiOptionBottomSheetDialogFragment target;

  public MultiOptionBottomSheetDialogFragment_ViewBinding(MultiOptionBottomSheetDialogFragment target, View source) {
    this.target = target;

    target.titleView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleView'", TextView.class);
  }

  @Override
  public void unbind() {
    MultiOptionBottomSheetDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleView = null;
  }
}
