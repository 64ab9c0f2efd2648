/*
 * Connects the three camera views of a CameraBaseFragment to an inflated view and releases them
 * again. The constructor looks up the preview surface, viewfinder and flash button by id. Each
 * required-view lookup fails, naming the field, when a view is missing or has another type. unbind
 * nulls the three fields and the stored target, so calling it a second time throws
 * IllegalStateException.
 */
package com.velronor.merchant.redeem.by_scan;

import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageButton;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velronor.redemption.R;

public class CameraBaseFragment_ViewBinding implements Unbinder {
  private CameraBaseFragment target;

  @UiThread
  public CameraBaseFragment_ViewBinding(CameraBaseFragment target, View source) {
    this.target = target;

    target.surfaceView = Utils.findRequiredViewAsType(source, R.id.preview_view, "field 'surfaceView'", SurfaceView.class);
    target.viewfinderView = Utils.findRequiredViewAsType(source, R.id.viewfinder_view, "field 'viewfinderView'", ViewfinderView.class);
    target.imageButton = Utils.findRequiredViewAsType(source, R.id.flash_button, "field 'imageButton'", ImageButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CameraBaseFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.surfaceView = null;
    target.viewfinderView = null;
    target.imageButton = null;
  }
}
