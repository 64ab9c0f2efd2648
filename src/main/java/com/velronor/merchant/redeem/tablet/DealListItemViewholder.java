/*
 * Fills one deal row of the tablet redemption screen. fillUiFrom writes the expiry, price, status,
 * title, security code and fine print, and sets the redeem button's enabled state, which then
 * decides whether the bill total and tip fields appear. createPurchasefrom later reads those two
 * fields to build a Purchase in the deal's currency. Status, price and currency all use the
 * current time from the TimeProvider, so the same deal can render differently as time passes.
 */
package com.velronor.merchant.redeem.tablet;

import android.content.res.Resources;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.velronor.merchant.domain.models.Country;
import com.velronor.merchant.domain.models.Deal;
import com.velronor.merchant.domain.models.MoneyFactory;
import com.velronor.merchant.domain.models.Purchase;
import com.velronor.merchant.domain.models.VoucherCodes;
import com.velronor.merchant.shared.DisplayOptions;
import com.velronor.merchant.shared.i8n.CountryCurrencyFormatter;
import com.velronor.merchant.shared.i8n.DateFormatUtil;
import com.velronor.merchant.shared.inject.Dependencies;
import com.velronor.merchant.shared.utils.NumberUtil;
import com.velronor.merchant.shared.utils.SafePhrase;
import com.velronor.merchant.shared.utils.SpannableHelper;
import com.velronor.merchant.shared.utils.TimeProvider;
import com.velronor.merchant.shared.utils.ViewUtils;
import com.velronor.merchant.voucher.VoucherStatusHelper;
import com.velronor.redemption.R;

import java.util.Date;

/**
 * A plain wrapper around views of a deal item layout, not a RecyclerView holder.
 */
public class DealListItemViewholder {

    @BindView(R.id.bill_total) EditText billTotalView;
    @BindView(R.id.tip) EditText tipView;
    @BindView(R.id.voucher_title) TextView titleView;
    @BindView(R.id.voucher_discount) TextView priceView;
    @BindView(R.id.voucher_securitycode) TextView securityCodeView;
    @BindView(R.id.voucher_expires) TextView expiresCodeView;
    @BindView(R.id.voucher_status_label) TextView statusCodeLabel;
    @BindView(R.id.voucher_status) TextView statusCodeView;
    @BindView(R.id.redeem_button) Button redeemButton;
    @BindView(R.id.layout_total_bill_fields) View billTotalLayout;

    private final CountryCurrencyFormatter formatter;
    private final Resources resources;
    private final DealFinePrint dealFinePrint;
    private final TimeProvider timeProvider;
    private final DisplayOptions displayOptions;
    private final VoucherStatusHelper voucherStatusHelper;

    /**
     * Convenience constructor that builds its own DealFinePrint from the item view's
     * fine_print_layout child.
     */
    DealListItemViewholder(View itemView, CountryCurrencyFormatter formatter, TimeProvider timeProvider, DisplayOptions displayOptions, VoucherStatusHelper statusUpdater) {
        this(itemView, new DealFinePrint(itemView.findViewById(R.id.fine_print_layout)), formatter, timeProvider, displayOptions, statusUpdater);
    }

    DealListItemViewholder(View itemView, DealFinePrint dealFinePrint, CountryCurrencyFormatter formatter, TimeProvider timeProvider, DisplayOptions displayOptions, VoucherStatusHelper statusUpdater) {
        this.formatter = formatter;
        this.resources = itemView.getResources();
        this.dealFinePrint = dealFinePrint;
        this.timeProvider = timeProvider;
        this.displayOptions = displayOptions;
        voucherStatusHelper = statusUpdater;
        // Views are bound from the deal_item_layout child, so every bound id must sit inside it.
        // Binding has to come before setupView, which touches the button and the bill layout.
        Dependencies.injectViewsWithForUnbinder(this, itemView.findViewById(R.id.deal_item_layout));
        setupView();
    }

    /**
     * Both amounts are read with NumberUtil.asBigDecimalOrZero and share the currency of the
     * deal's displayed price at the current time. Example: a bill of "12.50" and a tip of "3" with
     * a price in EUR give 12.50 EUR and 3 EUR.
     */
    Purchase createPurchasefrom(Deal deal) {
        String currency = deal.displayedPrice(timeProvider.getCurrentTime()).getCurrencyCode();
        return new Purchase(deal,
                MoneyFactory.create(NumberUtil.asBigDecimalOrZero(billTotalView.getText()), currency),
                MoneyFactory.create(NumberUtil.asBigDecimalOrZero(tipView.getText()), currency)
        );
    }

    /**
     * Resolves the color resource against the label's context, then passes it with the current
     * time to VoucherStatusHelper.
     */
    private void updateStatus(Deal deal, @ColorRes int colorRes) {
        voucherStatusHelper.updateStatus(statusCodeLabel, statusCodeView, deal, ContextCompat.getColor(statusCodeLabel.getContext(), colorRes), timeProvider.getCurrentTime());
    }

    /**
     * Order matters here. updateStatusDependingUi sets the redeem button's enabled state, and the
     * next line reads that state to decide on the bill fields. Example: a redeemable deal that
     * supports both redemption and overspend shows the fields. If redemption is unsupported, the
     * button is disabled and the fields are removed.
     */
    void fillUiFrom(Deal deal, VoucherCodes code, Country country) {
        updateExpiration(deal);
        updatePriceView(deal, country);
        updateStatusDependingUi(deal);
        updateBillTotalLayoutVisibility(redeemButton.isEnabled() && deal.getVoucher().getVoucherFeatures().getSupportsOverspend());
        updateCodeView(code);
        dealFinePrint.updateFinePrint(deal);
    }

    /**
     * True if either the bill total or the tip field holds any text at all, even text that amounts
     * to zero.
     */
    boolean hasEnteredData() {
        return billTotalView.getText().length() != 0 || tipView.getText().length() != 0;
    }


    /**
     * Sets the initial state before any deal is shown, with the button disabled and the bill
     * fields removed.
     */
    private void setupView() {
        updateRedeemButtonVisibility();
        updateBillTotalLayoutVisibility(false);
    }

    void updateBillTotalLayoutVisibility(boolean shouldBeVisible) {
        ViewUtils.showOrRemove(shouldBeVisible, billTotalLayout);
    }


    private void updateCodeView(VoucherCodes voucherCodes) {
        securityCodeView.setText(voucherCodes.displayableCode(displayOptions.shouldObfuscateVoucherCode()));
    }

    private void updateExpiration(Deal deal) {
        expiresCodeView.setText(getExpirationString(deal));
    }

    private void updatePriceView(Deal deal, Country country) {
        // The price line is shown only for US-region countries, but its text is set in every case.
        ViewUtils.showOrRemove(country.isUSRegion(), priceView);
        // The amount placeholder is filled with the deal's displayed price at the current time,
        // formatted by the country currency formatter.
        priceView.setText(SafePhrase.from(getResources(), R.string.voucher_voucher_credit_towards_android).put("amount", formatter.format(deal.displayedPrice(timeProvider.getCurrentTime()))).format());
    }

    private Resources getResources() {
        return resources;
    }

    private void updateStatusAndTitleForInvalid(Deal deal) {
        // A missing title becomes an empty string before being struck through, and the status uses
        // the alert orange color.
        titleView.setText(SpannableHelper.makeStrikethrough(deal.getDetails().getTitle() != null ? deal.getDetails().getTitle() : ""));
        updateStatus(deal, R.color.groupon_alert_orange);
    }


    /**
     * The button is enabled only when the deal is redeemable now and its voucher supports
     * redemption. An unsupported voucher also gets an explanatory button label.
     */
    private void updateStatusDependingUi(Deal deal) {
        if (voucherStatusHelper.isRedeemable(deal, timeProvider.getCurrentTime())) {
            if (!deal.getVoucher().getVoucherFeatures().getSupportsRedemption()) {
                redeemButton.setEnabled(false);
                redeemButton.setText(R.string.general_error_redemption_not_supported);
            }
            else {
                redeemButton.setEnabled(true);
            }

            updateStatusAndTitleForRedeemable(deal);
        } else {
            redeemButton.setEnabled(false);
            updateStatusAndTitleForInvalid(deal);
        }
    }

    /**
     * Styling is chosen separately from the button, so an expired-but-redeemable deal keeps its
     * button enabled yet gets the struck-through title and orange status.
     */
    private void updateStatusAndTitleForRedeemable(Deal deal) {
        if(voucherStatusHelper.isExpiredButRedeemable(deal, timeProvider.getCurrentTime()))
            updateStatusAndTitleForInvalid(deal);
        else updateStatusAndTitleForValid(deal);
    }

    private void updateStatusAndTitleForValid(Deal deal) {
        updateStatus(deal, R.color.groupon_green);
        titleView.setText(deal.getDetails().getTitle() != null ? deal.getDetails().getTitle() : "");
    }

    /**
     * A missing expiration date, or one at time zero, yields an empty string instead of a
     * formatted date.
     */
    private String getExpirationString(Deal deal) {
        Date expiration = deal.getVoucherExpiration();

        if (hasNoExpirationTime(expiration))
            return "";

        return DateFormatUtil.toDateString(expiration);
    }

    /**
     * A timestamp of 0 ms is treated the same as null, meaning no expiration.
     */
    private boolean hasNoExpirationTime(Date expiration) {
        return (expiration == null || expiration.getTime() == 0L);
    }

    private void updateRedeemButtonVisibility() {
        // Only disables the button and does not change its visibility.
        redeemButton.setEnabled(false);
    }

    /**
     * The listener is set directly on the button and replaces any earlier one. A disabled button
     * does not deliver clicks.
     */
    public void setRedemptionOnClick(View.OnClickListener listener) {
        redeemButton.setOnClickListener(listener);
    }
}
