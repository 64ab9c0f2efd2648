/*
 * Finds the total field, the percent field and the slider by id in a source view and stores them
 * in the target's fields; unbind nulls those fields again. The one-argument constructor uses the
 * target as its own source. A missing view or a wrong view type fails inside
 * findRequiredViewAsType.
 */
package com.velronor.merchant.campaigns.dealcap;

import android.view.View;
import android.widget.EditText;
import android.widget.SeekBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velronor.redemption.R;

public class EditableDealCapValuesView_ViewBinding implements Unbinder {
  private EditableDealCapValuesView target;

  public EditableDealCapValuesView_ViewBinding(EditableDealCapValuesView target) {
    this(target, target);
  }

  public EditableDealCapValuesView_ViewBinding(EditableDealCapValuesView target, View source) {
    this.target = target;

    target.totalValueField = Utils.findRequiredViewAsType(source, R.id.total, "field 'totalValueField'", EditText.class);
    target.percentValueField = Utils.findRequiredViewAsType(source, R.id.percentage, "field 'percentValueField'", EditText.class);
    target.slider = Utils.findRequiredViewAsType(source, R.id.slider, "field 'slider'", SeekBar.class);
  }

  @Override
  public void unbind() {
    EditableDealCapValuesView target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.totalValueField = null;
    target.percentValueField = null;
    target.slider = null;
  }
}
