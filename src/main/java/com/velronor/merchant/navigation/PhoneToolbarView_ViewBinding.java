/*
 * Butter Knife binding for PhoneToolbarView. It finds the required contact-us icon in the source
 * view and routes debounced clicks on it to onContactUsClick. unbind clears the target and removes
 * the listener, and a second unbind throws IllegalStateException.
 */
package com.velronor.merchant.navigation;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velronor.redemption.R;

public class PhoneToolbarView_ViewBinding implements Unbinder {
  private PhoneToolbarView target;

  private View view7f0800be;

  public PhoneToolbarView_ViewBinding(PhoneToolbarView target) {
    // The single-argument form uses the toolbar itself as the view to search.
    this(target, target);
  }

  public PhoneToolbarView_ViewBinding(final PhoneToolbarView target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.contact_us_icon, "method 'onContactUsClick'");
    view7f0800be = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onContactUsClick();
      }
    });
  }

  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view7f0800be.setOnClickListener(null);
    view7f0800be = null;
  }
}
