package com.velronor.merchant.shared.ui.list;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velronor.redemption.R;

/**
 * Both lookups are optional: emptyView stays null when the layout has no empty view, and a missing
 * footer is replaced by a plain view in createFooter.
 */
public class BaseLoadMoreGridFragment_ViewBinding implements Unbinder {
  private BaseLoadMoreGridFragment target;

  public BaseLoadMoreGridFragment_ViewBinding(BaseLoadMoreGridFragment target, View source) {
    this.target = target;

    target.emptyView = Utils.findOptionalViewAsType(source, android.R.id.empty, "field 'emptyView'", View.class);
    target.footerView = Utils.findOptionalViewAsType(source, R.id.load_more_spinner, "field 'footerView'", View.class);
  }

  @Override
  public void unbind() {
    BaseLoadMoreGridFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.emptyView = null;
    target.footerView = null;
  }
}
