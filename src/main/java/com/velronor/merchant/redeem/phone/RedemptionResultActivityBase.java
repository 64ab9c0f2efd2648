/*
 * Shared behaviour for activities that display a redemption outcome: it holds the deal passed in
 * the "PRODUCT" extra, tracks cancel and voucher taps, toggles the small progress indicator, and
 * reacts to purchase and backend-error events delivered on the main thread. Questions about
 * overspend visibility and redeem button text are answered by asking the interactor for the
 * current status fragment, with fixed defaults when none is present. An already-redeemed error
 * that carries details becomes a status screen instead of a toast.
 */
package com.velronor.merchant.redeem.phone;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.Window;

import butterknife.OnClick;

import com.f2prateek.dart.InjectExtra;
import com.velronor.merchant.domain.errors.AlreadyRedeemedException;
import com.velronor.merchant.domain.errors.BackendException;
import com.velronor.merchant.domain.models.Deal;
import com.velronor.merchant.domain.models.Purchase;
import com.velronor.merchant.redeem.AlreadyRedeemedStatus;
import com.velronor.merchant.redeem.NavigationEvents;
import com.velronor.merchant.redeem.ProductProvider;
import com.velronor.merchant.redeem.RedemptionController;
import com.velronor.merchant.shared.tracking.RedemptionTracker;
import com.velronor.merchant.shared.ui.MustBeLoggedInActivityWithEventBus;
import com.velronor.merchant.shared.ui.SmallProgressbarUtil;
import com.velronor.merchant.shared.utils.SoftKeyboard;
import com.velronor.redemption.R;

import javax.inject.Inject;

import de.jodamob.android.logging.Log;

/**
 * Base class for activities that show the result of a redemption
 */
public abstract class RedemptionResultActivityBase extends MustBeLoggedInActivityWithEventBus
        implements NavigationEvents, ProductProvider {

  @Inject RedemptionController controller;
  @Inject RedemptionTracker tracker;
  @Inject RedemptionInteractor interactor;
  @Inject SoftKeyboard keyboard;

  /**
   * Filled from the "PRODUCT" extra; the extra injector throws if that extra is missing.
   */
  @InjectExtra("PRODUCT") Deal product;

  /**
   * Writes the deal under the same "PRODUCT" key the field reads, so intents built for subclasses
   * should use this to supply the required extra.
   */
  protected static Intent addExtra(Intent intent, Deal deal) {
    intent.putExtra("PRODUCT", deal);
    return intent;
  }

  /**
   * tap handler for showing the voucher
   */
  @OnClick(R.id.see_voucher)
  public void onShowVoucher() {
    tracker.onShowVoucher();
    interactor.showVoucher(this, getProduct());
  }

  @Override
  public final Deal getProduct() {
    return product;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    // Window features have to be requested before any content view is set, so this precedes
    // super.onCreate.
    requestWindowFeature(Window.FEATURE_INDETERMINATE_PROGRESS);
    super.onCreate(savedInstanceState);

    // to be safe; hide the progress bar in onCreate
    hideProgress();
  }

  @Override
  public void onBackPressed() {
    // Back and the action-bar home item both count as a cancel; tracking happens before the
    // default handling closes the screen.
    trackCancel();
    super.onBackPressed();
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    if (item.getItemId() == android.R.id.home) {
      trackCancel();
    }
    return super.onOptionsItemSelected(item);
  }

  /**
   * event handler for a completed purchase
   */
  public void onEventMainThread(Purchase purchase) {
    // Only hides the progress indicator; the method is not final, so subclasses can react further.
    hideProgress();
  }

  /**
   * event handler for backend errors while redeeming
   */
  public final void onEventMainThread(BackendException error) {
    Log.e("", "error redeeming", error);
    // handleRedemptionError returns true when it already showed a status screen; only otherwise is
    // the progress hidden and the mapped error text shown as a toast.
    if (!handleRedemptionError(error)) {
      hideProgress();
      alerts.showToast(errorMapper.getStringForError(error));
    }
  }

  /**
   * Hide the soft keyboard and show the progress indicator.
   */
  protected void hideKeyboardAndShowProgress() {
    hideKeyboard();

    // UI for redeem
    showProgress();
  }

  @Override
  public boolean hideOverSpend() {
    RedemptionStatusFragment statusFragment = interactor.getRedemptionFragment(getSupportFragmentManager());
    // Overspend stays hidden unless a status fragment exists and the voucher supports overspend;
    // in that case the fragment decides. With no fragment the answer is true.
    if (statusFragment != null && product.getVoucher().getVoucherFeatures().getSupportsOverspend()) {
      return statusFragment.hideOverSpend();
    } else {
      return true;
    }
  }

  @Override
  public int getRedeemButtonText() {
    RedemptionStatusFragment statusFragment = interactor.getRedemptionFragment(getSupportFragmentManager());
    // Without a status fragment the generic redeem label is used.
    return statusFragment == null ? R.string.redemption_redemption_redeem : statusFragment.getRedeemButtonText();
  }

  /**
   * show the small progress indicator
   */
  protected void showProgress() {
    SmallProgressbarUtil.showProgress(this);
  }

  /**
   * hide the small progress indicator
   */
  protected void hideProgress() {
    SmallProgressbarUtil.hideProgress(this);
  }

  /**
   * track the cancel action
   */
  private void trackCancel() {
    tracker.onRedeemCancelClicked();
  }

  /**
   * hide the soft keyboard
   */
  private void hideKeyboard() {
    keyboard.hideKeyboard(this, android.R.id.content);
  }

  protected static String getCallerId() {
    // The caller id is the numeric resource id written as a decimal string.
    return String.valueOf(R.id.redemption_call_id);
  }

  private boolean handleRedemptionError(BackendException error) {
    if (error instanceof AlreadyRedeemedException) {
      AlreadyRedeemedException already = (AlreadyRedeemedException) error;
      // Only an AlreadyRedeemedException with details is handled here; one without details falls
      // through to false, so the caller shows the generic toast.
      if (already.hasDetails()) {
        tracker.onAlreadyRedeemedInBetween();
        interactor.showRedemptionStatus(AlreadyRedeemedStatus.from(already), getSupportFragmentManager());
        return true;
      }
    }
    return false;
  }
}
