/*
 * Bottom navigation panel of the redemption screens. On attach the host activity is taken as both
 * NavigationEvents and ProductProvider; on resume those decide whether the bill fields, complete
 * layout and dismiss button are shown and what the redeem button says. Tapping redeem turns the
 * typed bill and tip into money values in the currency of the product's current price and hands
 * both to the callback, while dismiss finishes the activity.
 */
package com.velronor.merchant.redeem.phone;

import android.app.Activity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.velronor.merchant.domain.models.MoneyFactory;
import com.velronor.merchant.redeem.NavigationEvents;
import com.velronor.merchant.redeem.ProductProvider;
import com.velronor.merchant.settings.ServerConfiguration;
import com.velronor.merchant.shared.inject.base.InjectedFragment;
import com.velronor.merchant.shared.utils.DownCast;
import com.velronor.merchant.shared.utils.NumberUtil;
import com.velronor.merchant.shared.utils.TimeProvider;
import com.velronor.merchant.shared.utils.ViewUtils;
import com.velronor.redemption.R;

import java.math.BigDecimal;

import javax.inject.Inject;

/**
 * Navigation panel of the redemption screens: the bill amount fields and the redeem and dismiss buttons.
 */
public class RedemptionStatusNavFragment extends InjectedFragment {
  @BindView(R.id.bill_amount) EditText totalAmount;
  @BindView(R.id.bill_tip) EditText tipAmount;
  @BindView(R.id.nav_button_redeem) Button redeemButton;
  @BindView(R.id.nav_button_dismiss) Button dismissButton;
  @BindView(R.id.layout_total_bill_fields) View fieldsLayout;
  @BindView(R.id.update_total_layout)View completeLayout;

  @Inject ServerConfiguration configuration;
  @Inject TimeProvider timeProvider;


  /**
   * Both references start as placeholders and return to them on detach, so no finished activity is
   * kept.
   */
  ProductProvider productProvider = ProductProvider.NONE;

  NavigationEvents callback = NavigationEvents.NO_CALLBACK;

  @OnClick(R.id.nav_button_redeem)
  public final void onButtonRedeem() {
    onRedeemButtonClicked();
  }

  @OnClick(R.id.nav_button_dismiss)
  public final void onButtonDismiss() {
    getActivity().finish();
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    callback = DownCast.cast(NavigationEvents.class, activity);
    productProvider = DownCast.cast(ProductProvider.class, activity);
  }

  @Override
  public void onDetach() {
    callback = NavigationEvents.NO_CALLBACK;
    productProvider = ProductProvider.NONE;
    super.onDetach();
  }

  @Override
  public void onResume() {
    super.onResume();
    checkVisibilities();
  }

  /**
   * An invalid product removes the complete layout and shows the dismiss button; a valid one does
   * the opposite. The bill fields follow the inverse of callback.hideOverSpend().
   */
  protected final void checkVisibilities() {
    // visibility of "Total Bill" (overspend) layout
    ViewUtils.showOrRemove(!callback.hideOverSpend(), fieldsLayout);

    // complete layout
    ViewUtils.showOrRemove(!productProvider.getProduct().isInvalid(), completeLayout);

    // dismiss button layout
    ViewUtils.showOrRemove(productProvider.getProduct().isInvalid(), dismissButton);

    // getRedeemButtonText returns a string resource id, so setText takes the resource overload.
    redeemButton.setText(callback.getRedeemButtonText());
  }

  private final BigDecimal getAmountTipNumber() {
    // The raw tip text is converted by NumberUtil.asBigDecimalOrZero.
    return NumberUtil.asBigDecimalOrZero(getAmountTip());
  }

  private final BigDecimal getAmountSpendNumber() {
    return NumberUtil.asBigDecimalOrZero(getAmountSpend());
  }

  private String getAmountTip() {
    return tipAmount.getText().toString();
  }

  private String getAmountSpend() {
    return totalAmount.getText().toString();
  }

  private void onRedeemButtonClicked() {
    // The currency comes from the product's displayed price at the time given by timeProvider, so
    // both amounts share it; a bill of 20 and a tip of 3 become two money values in that one
    // currency.
    final String currencyCode = productProvider.getProduct().displayedPrice(timeProvider.getCurrentTime())
        .getCurrencyCode();

    // These locals shadow the EditText fields of the same names inside this method.
    BigDecimal totalAmount = getAmountSpendNumber();
    BigDecimal tipAmount = getAmountTipNumber();

    callback.onRedeem(MoneyFactory.create(totalAmount, currencyCode), MoneyFactory.create(tipAmount, currencyCode));
  }
}
