/*
 * ButterKnife binding that looks up the optional search view by id in the given root, or in the
 * window's decor view when only the activity is passed, and assigns it to the activity. unbind
 * clears that field and the stored target, and a second call throws IllegalStateException.
 */
package com.velronor.merchant.shared.inject.base;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.SearchView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velronor.redemption.R;

public class InjectedSearchViewActivity_ViewBinding implements Unbinder {
  private InjectedSearchViewActivity target;

  @UiThread
  public InjectedSearchViewActivity_ViewBinding(InjectedSearchViewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InjectedSearchViewActivity_ViewBinding(InjectedSearchViewActivity target, View source) {
    this.target = target;

    target.searchView = Utils.findOptionalViewAsType(source, R.id.search, "field 'searchView'", SearchView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InjectedSearchViewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchView = null;
  }
}
