package com.velronor.merchant.shared.ui;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velronor.redemption.R;

/**
 * Generated Class - DO NOT EDIT
 */
public class DrawerAwareActivity_ViewBinding implements Unbinder {

  private DrawerAwareActivity target;

  public DrawerAwareActivity_ViewBinding(DrawerAwareActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DrawerAwareActivity_ViewBinding(DrawerAwareActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findOptionalViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.drawerLayout = Utils.findOptionalViewAsType(source, R.id.drawer_layout, "field 'drawerLayout'", DrawerLayout.class);
  }

  @Override
  public void unbind() {
    DrawerAwareActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.toolbar = null;
    target.drawerLayout = null;
  }

}
