/*
 * Binds PhoneCaptureFragment's status and result views. It wires the flash and turn buttons to
 * onFlashClicked and onSwitchCameraClicked through DebouncingOnClickListener, which ignores rapid
 * repeat taps. The superclass binds the views that CameraBaseFragment declares. unbind clears this
 * class's fields and listeners, then lets the superclass clear its own. A second unbind call
 * throws IllegalStateException.
 */
package com.velronor.merchant.redeem.phone;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velronor.merchant.redeem.by_scan.CameraBaseFragment_ViewBinding;
import com.velronor.redemption.R;

public class PhoneCaptureFragment_ViewBinding extends CameraBaseFragment_ViewBinding {
  private PhoneCaptureFragment target;

  private View flashButtonView;
  private View turnButtonView;

  public PhoneCaptureFragment_ViewBinding(final PhoneCaptureFragment target, View source) {
    super(target, source);

    this.target = target;

    target.statusView = Utils.findRequiredViewAsType(source, R.id.status_view, "field 'statusView'", TextView.class);
    target.resultView = Utils.findRequiredView(source, R.id.scan_result_view, "field 'resultView'");
    View view;
    view = Utils.findRequiredView(source, R.id.flash_button, "method 'onFlashClicked'");
    // The button views are kept so unbind can remove their listeners, which otherwise would still
    // hold the fragment.
    flashButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFlashClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.turn_button, "method 'onSwitchCameraClicked'");
    turnButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSwitchCameraClicked();
      }
    });
  }

  @Override
  public void unbind() {
    PhoneCaptureFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.statusView = null;
    target.resultView = null;

    flashButtonView.setOnClickListener(null);
    flashButtonView = null;
    turnButtonView.setOnClickListener(null);
    turnButtonView = null;

    // The superclass unbinds last, after this class has cleared its own fields.
    super.unbind();
  }
}
