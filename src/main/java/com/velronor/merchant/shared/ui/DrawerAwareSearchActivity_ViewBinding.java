package com.velronor.merchant.shared.ui;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.internal.Utils;

import com.velronor.merchant.shared.inject.base.InjectedSearchViewActivity_ViewBinding;
import com.velronor.redemption.R;

/**
 * Generated Class - DO NOT EDIT
 */
public class DrawerAwareSearchActivity_ViewBinding extends InjectedSearchViewActivity_ViewBinding {

  private DrawerAwareSearchActivity target;

  public DrawerAwareSearchActivity_ViewBinding(DrawerAwareSearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DrawerAwareSearchActivity_ViewBinding(DrawerAwareSearchActivity target, View source) {
    super(target, source);
    this.target = target;

    target.toolbar = Utils.findOptionalViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.drawerLayout = Utils.findOptionalViewAsType(source, R.id.drawer_layout, "field 'drawerLayout'", DrawerLayout.class);
  }

  @Override
  public void unbind() {
    DrawerAwareSearchActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.toolbar = null;
    target.drawerLayout = null;

    super.unbind();
  }

}
