/*
 * Base for status fragments: it keeps a ProductProvider taken from the host activity while
 * attached, renders that product once the activity is created, and forwards purchase events to the
 * subclass. Subclasses supply the UI update, overspend visibility, button text and success
 * handling, which the host activity queries through the interactor.
 */
package com.velronor.merchant.redeem.phone;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.velronor.merchant.domain.models.Deal;
import com.velronor.merchant.domain.models.Purchase;
import com.velronor.merchant.redeem.ProductProvider;
import com.velronor.merchant.shared.inject.base.InjectedEventBusFragment;
import com.velronor.merchant.shared.tracking.RedemptionTracker;
import com.velronor.merchant.shared.utils.DownCast;
import com.velronor.redemption.R;

import javax.inject.Inject;

/**
 * Base class for any of the status fragments
 */
public abstract class RedemptionStatusFragment extends InjectedEventBusFragment {

  @Inject RedemptionInteractor uiController;
  @Inject RedemptionTracker tracker;

  @BindView(R.id.status_label) TextView statusView;
  @BindView(R.id.voucher_title) TextView textView;
  @BindView(R.id.status_image) ImageView statusImage;
  /**
   * Starts as ProductProvider.NONE and is reset to it on detach, so the fragment holds no
   * reference to the activity outside attachment.
   */
  protected ProductProvider productProvider = ProductProvider.NONE;

  /**
   * this view class only works with {@code ProductProvider}s
   */
  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    productProvider = DownCast.cast(ProductProvider.class, activity);
  }

  /**
   * event handler for a completed purchase; delegates to {@code onSuccessFullyRedeemed()}
   */
  public final void onEventMainThread(Purchase purchase) {
    onSuccessFullyRedeemed(purchase);
  }

  /**
   * delegates to {@code updateUi()}
   */
  @Override
  public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    // Runs after onAttach has set the provider, so the product shown is the host activity's.
    updateUi(productProvider.getProduct());
  }

  @Override
  public void onDetach() {
    productProvider = ProductProvider.NONE;
    super.onDetach();
  }

  protected abstract void updateUi(Deal deal);

  protected abstract boolean hideOverSpend();

  protected abstract int getRedeemButtonText();

  protected abstract void onSuccessFullyRedeemed(Purchase purchase);
}
