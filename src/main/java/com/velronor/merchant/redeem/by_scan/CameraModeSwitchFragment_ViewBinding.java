/*
 * Wires two buttons of the fragment's layout into the target's buttonOne and buttonTwo fields and
 * routes their clicks, through ButterKnife's debouncing listener, to onButtonVerifyClicked and
 * onButtonRedeemClicked. The constructor does all binding at once; unbind reverses it and may run
 * only once.
 */
package com.velronor.merchant.redeem.by_scan;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velronor.redemption.R;

public class CameraModeSwitchFragment_ViewBinding implements Unbinder {
  /**
   * Cleared to null by unbind, which is how a second unbind is detected and rejected.
   */
  private CameraModeSwitchFragment target;

  private View view7f080072;

  private View view7f080074;

  public CameraModeSwitchFragment_ViewBinding(final CameraModeSwitchFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is absent from the source view; the string names the
    // field and method for that error.
    view = Utils.findRequiredView(source, R.id.button_one, "field 'buttonOne' and method 'onButtonVerifyClicked'");
    target.buttonOne = Utils.castView(view, R.id.button_one, "field 'buttonOne'", Button.class);
    view7f080072 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtonVerifyClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.button_two, "field 'buttonTwo' and method 'onButtonRedeemClicked'");
    target.buttonTwo = Utils.castView(view, R.id.button_two, "field 'buttonTwo'", Button.class);
    view7f080074 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtonRedeemClicked();
      }
    });
  }

  @Override
  public void unbind() {
    CameraModeSwitchFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.buttonOne = null;
    target.buttonTwo = null;

    // The views are kept so their listeners can be detached here; after this the fragment's
    // buttons no longer call into it.
    view7f080072.setOnClickListener(null);
    view7f080072 = null;
    view7f080074.setOnClickListener(null);
    view7f080074 = null;
  }
}
