/*
 * Binds the tablet scan fragment's views and click handlers on top of the base camera binding. The
 * constructor looks up the status and result views by id. It wires the flash and turn buttons to
 * onFlashClicked and onSwitchCameraClicked through debouncing listeners. unbind clears these
 * fields and listeners, then lets the base binding clear its own.
 */
package com.velronor.merchant.redeem.tablet;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velronor.merchant.redeem.by_scan.CameraBaseFragment_ViewBinding;
import com.velronor.redemption.R;

public class RedemptionByScanTabletFragment_ViewBinding extends CameraBaseFragment_ViewBinding {
  private RedemptionByScanTabletFragment target;

  private View view7f080124;

  private View view7f080316;

  public RedemptionByScanTabletFragment_ViewBinding(final RedemptionByScanTabletFragment target,
      View source) {
    super(target, source);

    this.target = target;
    // findRequiredViewAsType throws if the id is missing or the view has another type, so the
    // layout must contain both views.
    target.statusView = Utils.findRequiredViewAsType(source, R.id.status_view, "field 'statusView'", TextView.class);
    target.resultView = Utils.findRequiredViewAsType(source, R.id.result_view, "field 'resultView'", RedemptionResultView.class);
    view7f080124 = Utils.findRequiredView(source, R.id.flash_button, "method 'onFlashClicked'");
    // DebouncingOnClickListener ignores further clicks until the current one has been handled, so
    // a quick double tap toggles the flash only once.
    view7f080124.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onFlashClicked();
      }
    });
    view7f080316 = Utils.findRequiredView(source, R.id.turn_button, "method 'onSwitchCameraClicked'");
    view7f080316.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onSwitchCameraClicked();
      }
    });
  }

  @Override
  public void unbind() {
    RedemptionByScanTabletFragment target = this.target;
    // A second call to unbind fails here, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    this.target = null;

    target.statusView = null;
    target.resultView = null;

    view7f080124.setOnClickListener(null);
    view7f080124 = null;
    view7f080316.setOnClickListener(null);
    view7f080316 = null;

    super.unbind();
  }
}
