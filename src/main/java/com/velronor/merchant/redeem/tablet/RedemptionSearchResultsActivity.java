/*
 * Shows the voucher results for one tablet redemption search and hands the outcome back to whoever
 * started it. One of three create overloads packs the search into an intent. onCreate then tries
 * the extras in a fixed order (name search, then voucher codes, then a named code list) and hands
 * the first one present to TabletRedemptionInteractor. The onEventMainThread handlers later either
 * show results again for changed codes or finish the activity with a result code, returning the
 * launch intent as the result data.
 */
package com.velronor.merchant.redeem.tablet;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;

import com.velronor.merchant.domain.events.CustomerCodeChangeEvent;
import com.velronor.merchant.domain.events.DealIdChangeEvent;
import com.velronor.merchant.domain.events.NextEntryEvent;
import com.velronor.merchant.domain.events.RedeemedSuccessfullyEvent;
import com.velronor.merchant.domain.events.VoucherValidationEvent;
import com.velronor.merchant.domain.models.NamedVoucherCodes;
import com.velronor.merchant.domain.models.VoucherCodes;
import com.velronor.merchant.redeem.by_name.VoucherCodesByCustomerName;
import com.velronor.merchant.shared.inject.base.InjectedEventBusActivity;
import com.velronor.merchant.shared.utils.IntentFactory;

import java.util.ArrayList;
import java.util.List;

public class RedemptionSearchResultsActivity extends InjectedEventBusActivity {

    /**
     * Filled by the member injector; every display path and the redeemed handler call it, so it
     * must be set before onCreate runs.
     */
    TabletRedemptionInteractor interactor;

    /**
     * Intent extra keys: the first three each mark one launch path, and the handlers add the two
     * RESULT_PARAM keys to the data they return.
     */
    public static final String VOUCHER_CODES_KEY = "VOUCHER_CODES_KEY";

    public static final String VOUCHER_CODES_LIST = "VOUCHER_CODES_LIST";

    public static final String VOUCHER_CODE_BY_CUSTOMER_NAME_KEY = "VOUCHER_CODE_BY_CUSTOMER_NAME_KEY";

    public static final String RESULT_PARAM_ERROR = "RESULT_PARAM_ERROR";

    public static final String RESULT_PARAM_SUCCESS = "RESULT_PARAM_SUCCESS";

    /**
     * Every create overload writes this flag; the name-search and list overloads always write
     * true.
     */
    public static final String IS_REDEEM_BY_NAME = "IS_REDEEM_BY_NAME";

    /**
     * Name-search launch, the first path onCreate tries.
     */
    public static Intent create(Context context, VoucherCodesByCustomerName voucherCodesByCustomerName) {
        return IntentFactory.getInstance().create(context, RedemptionSearchResultsActivity.class)
                .putExtra(VOUCHER_CODE_BY_CUSTOMER_NAME_KEY, voucherCodesByCustomerName)
                .putExtra(IS_REDEEM_BY_NAME, true);
    }
    public static Intent create(Context context, VoucherCodes voucherCodes, boolean isRedeemByName) {
        return IntentFactory.getInstance().create(context, RedemptionSearchResultsActivity.class)
                .putExtra(VOUCHER_CODES_KEY, voucherCodes)
                .putExtra(IS_REDEEM_BY_NAME, isRedeemByName);
    }

    /**
     * The list is copied into a new ArrayList because putParcelableArrayListExtra takes an
     * ArrayList, so any List implementation can be passed in.
     */
    public static Intent create(final Context context, final List<NamedVoucherCodes> voucherList) {
        return IntentFactory.getInstance().create(context, RedemptionSearchResultsActivity.class)
                .putParcelableArrayListExtra(VOUCHER_CODES_LIST, new ArrayList<>(voucherList))
                .putExtra(IS_REDEEM_BY_NAME, true);
    }

    @SuppressWarnings("unused")
    public void onEventMainThread(final VoucherValidationEvent event) {
        // The launch intent itself is reused as the result data, so the caller gets the original
        // search extras back along with the error.
        final Intent data = getIntent();
        // The cast throws ClassCastException unless the event's error implements Parcelable.
        data.putExtra(RESULT_PARAM_ERROR, (Parcelable) event.getError());
        setResult(42, data);
        finish();
    }

    @SuppressWarnings("unused")
    public void onEventMainThread(final RedeemedSuccessfullyEvent redeemedSuccessfullyEvent) {
        // Unlike the other result handlers, success calls into the interactor first and then
        // returns RESULT_OK with the redeemed voucher.
        interactor.goToRedemptionRateAppRedeemed();
        final Intent data = getIntent();
        data.putExtra(RESULT_PARAM_SUCCESS, redeemedSuccessfullyEvent.getVoucher());
        setResult(RESULT_OK, data);
        finish();
    }

    @SuppressWarnings("unused")
    public void onEventMainThread(final NextEntryEvent nextEntryEvent) {
        // No extra is added: result code 43 and the unchanged launch intent are the whole result.
        final Intent data = getIntent();
        setResult(43, data);
        finish();
    }

    @SuppressWarnings("unused")
    public void onEventMainThread(final CustomerCodeChangeEvent customerCodeChangeEvent) {
        // The event carries the duplicated security code, so every launch path can validate again.
        // Only a launch through VOUCHER_CODES_KEY has a deal id to keep.
        final VoucherCodes voucherCodes = getIntent().getParcelableExtra(VOUCHER_CODES_KEY);
        final boolean redeemByName = getIntent().getBooleanExtra(IS_REDEEM_BY_NAME, false);
        // The activity stays open and shows results for the new codes; false is used for the
        // by-name flag only if the launch intent lacks it.
        interactor.showVoucherResults(getSupportFragmentManager(),
                new VoucherCodes(customerCodeChangeEvent.getSecurityCode(), customerCodeChangeEvent.getCustomerCode(),
                        voucherCodes == null ? null : voucherCodes.getDealId()),
                redeemByName);
    }

    @SuppressWarnings("unused")
    public void onEventMainThread(final DealIdChangeEvent dealIdChangeEvent) {
        // As in the customer code handler, the by-name flag comes from the launch intent, so a
        // name-search launch still passes true after the change.
        final boolean redeemByName = getIntent().getBooleanExtra(IS_REDEEM_BY_NAME, false);
        // Unlike a customer code change, this takes all three codes from the event.
        interactor.showVoucherResults(getSupportFragmentManager(),
                new VoucherCodes(dealIdChangeEvent.getSecurityCode(), dealIdChangeEvent.getCustomerCode(), dealIdChangeEvent.getDealId()),
                redeemByName);
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs on every onCreate, re-creation included, because savedInstanceState is never
        // checked.
        initDependingOnArguments();
    }

    /**
     * Tries the launch paths in order and stops at the first extra present; if none is there,
     * nothing is shown. Example: an intent from create(context, voucherCodes, false) has no
     * name-search extra, so the second check shows it with redeemByName false.
     */
    void initDependingOnArguments() {
        if (tryToDisplayResultsForNameSearch()) {
            return;
        }

        if (tryToDisplayResultsForVoucherCodes()) {
            return;
        }

        // Its boolean result is ignored because nothing follows it.
        tryToDisplayResultsForTypedCode();
    }

    /**
     * Handles the VOUCHER_CODES_LIST extra written by the list overload of create, which
     * TabletCustomerListFragment uses.
     */
    private boolean tryToDisplayResultsForTypedCode() {
        final ArrayList<NamedVoucherCodes> namedVoucherCodes =  getIntent().getParcelableArrayListExtra(VOUCHER_CODES_LIST);
        if (null != namedVoucherCodes) {
            interactor.showVoucherResults(getSupportFragmentManager(), namedVoucherCodes);
            return true;
        }

        return false;
    }

    private boolean tryToDisplayResultsForVoucherCodes() {
        final VoucherCodes voucherCodes = getIntent().getParcelableExtra(VOUCHER_CODES_KEY);
        // redeemByName is false only when the caller passed false to create or the flag is
        // missing.
        final boolean redeemByName = getIntent().getBooleanExtra(IS_REDEEM_BY_NAME, false);

        if (voucherCodes != null) {
            interactor.showVoucherResults(getSupportFragmentManager(), voucherCodes, redeemByName);
            return true;
        }

        return false;
    }

    /**
     * Checked first, so a name search takes precedence over any other extra in the same intent.
     */
    private boolean tryToDisplayResultsForNameSearch() {
        final VoucherCodesByCustomerName searchByCustomer = getIntent().getParcelableExtra(VOUCHER_CODE_BY_CUSTOMER_NAME_KEY);
        if (searchByCustomer != null) {
            interactor.showVoucherResults(getSupportFragmentManager(), searchByCustomer);
            return true;
        }

        return false;
    }
}
