/*
 * Butter Knife binding for TabletToolbarUserView. It looks up the merchant name and role text
 * views, the contact icon and the user area in the source view and stores them in the target's
 * fields. It also attaches debounced click listeners that call onClickContactUs and onClickUser.
 * Every lookup is required, so a layout missing any of these ids fails at binding time. unbind
 * nulls the target's fields and removes both listeners, and it throws IllegalStateException if run
 * again.
 */
package com.velronor.merchant.navigation;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velronor.redemption.R;

public class TabletToolbarUserView_ViewBinding implements Unbinder {
  private TabletToolbarUserView target;

  private View view7f0800bc;

  private View view7f08030a;

  public TabletToolbarUserView_ViewBinding(TabletToolbarUserView target) {
    this(target, target);
  }

  public TabletToolbarUserView_ViewBinding(final TabletToolbarUserView target, View source) {
    this.target = target;

    View view;
    target.merchantName = Utils.findRequiredViewAsType(source, R.id.merchant_name, "field 'merchantName'", TextView.class);
    target.merchantRole = Utils.findRequiredViewAsType(source, R.id.merchant_role, "field 'merchantRole'", TextView.class);
    view = Utils.findRequiredView(source, R.id.contact_icon, "field 'contactIcon' and method 'onClickContactUs'");
    target.contactIcon = view;
    view7f0800bc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickContactUs(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.toolbar_user, "field 'userView' and method 'onClickUser'");
    target.userView = view;
    view7f08030a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickUser(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copied to a local so the target's fields can still be cleared after this.target is nulled.
    TabletToolbarUserView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.merchantName = null;
    target.merchantRole = null;
    target.contactIcon = null;
    target.userView = null;

    view7f0800bc.setOnClickListener(null);
    view7f0800bc = null;
    view7f08030a.setOnClickListener(null);
    view7f08030a = null;
  }
}
