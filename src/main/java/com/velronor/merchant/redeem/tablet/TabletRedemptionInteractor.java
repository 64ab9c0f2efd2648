/*
 * Drives the tablet redemption screens by swapping fragments in the content_below_toolbar
 * container through FragmentTransactionsUtil and popping them off the back stack by name.
 * ValidationInProgressFragment and the multi-code deal list are added under VALIDATE, while
 * redemption, update and the single-deal list are added under REDEEM, so the close methods can
 * remove a whole stage at once. Outcomes are posted on the EventBus before the stack is popped.
 * Several show methods check the current fragment first, and skip or pop so the same screen is not
 * stacked twice. Rate-app handling is passed on to RateAppRedemptionInteractor.
 */
package com.velronor.merchant.redeem.tablet;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.velronor.merchant.domain.errors.BackendException;
import com.velronor.merchant.domain.events.RedeemedSuccessfullyEvent;
import com.velronor.merchant.domain.events.VoucherValidationEvent;
import com.velronor.merchant.domain.models.Deal;
import com.velronor.merchant.domain.models.NamedVoucherCodes;
import com.velronor.merchant.domain.models.Purchase;
import com.velronor.merchant.domain.models.VoucherCodes;
import com.velronor.merchant.redeem.RateAppRedemptionInteractor;
import com.velronor.merchant.redeem.RedemptionDealListFragment;
import com.velronor.merchant.redeem.by_name.VoucherCodesByCustomerName;
import com.velronor.merchant.shared.tracking.RbNTracker;
import com.velronor.merchant.shared.utils.FragmentTransactionsUtil;
import com.velronor.redemption.R;

import de.greenrobot.event.EventBus;
import de.jodamob.android.logging.Log;

import java.util.Arrays;
import java.util.List;

import static androidx.fragment.app.FragmentManager.POP_BACK_STACK_INCLUSIVE;

public class TabletRedemptionInteractor {

    private static final String TAG = "TabletRedemptionInteractor";
    /**
     * These back-stack names are passed with each replacement. popBackStack with
     * POP_BACK_STACK_INCLUSIVE removes the named entry together with everything added after it.
     */
    private static final String VALIDATE = "VALIDATE";
    private static final String REDEEM = "REDEEM";

    private final FragmentTransactionsUtil transactionsUtil;
    private final RbNTracker tracker;
    private final EventBus eventBus;
    private final RateAppRedemptionInteractor interactor;

    public TabletRedemptionInteractor(FragmentTransactionsUtil transactionsUtil, RbNTracker tracker, EventBus eventBus,
                                      RateAppRedemptionInteractor interactor) {
        this.transactionsUtil = transactionsUtil;
        this.tracker = tracker;
        this.eventBus = eventBus;
        this.interactor = interactor;
    }

    /**
     * Removes the VALIDATE stage, including any REDEEM screen that was added on top of it.
     */
    public void closeValidationProgress(FragmentManager fm) {
        fm.popBackStack(VALIDATE, POP_BACK_STACK_INCLUSIVE);
    }

    /**
     * The success event is posted before any popping. Both stages then close.
     */
    public void closeRedemptionWithSuccess(VoucherCodes code, FragmentManager fm) {
        eventBus.post(new RedeemedSuccessfullyEvent(code));
        closeRedemption(fm, true);
    }

    /**
     * Posts the error as a VoucherValidationEvent and pops only the REDEEM stage, so the
     * validation screen beneath it stays visible.
     */
    public void closeRedemptionWithError(FragmentManager fm, BackendException exception) {
        eventBus.post(new VoucherValidationEvent(exception));
        closeRedemption(fm, false);
    }

    /**
     * REDEEM is popped first. On success VALIDATE follows, so both pops are queued in that order.
     */
    private void closeRedemption(FragmentManager fm, boolean success) {
        fm.popBackStack(REDEEM, POP_BACK_STACK_INCLUSIVE);
        if (success)
            fm.popBackStack(VALIDATE, POP_BACK_STACK_INCLUSIVE);
    }

    /**
     * Only a result with a single customer is shown, by passing that customer's codes to the list
     * overload. Multiple customers are logged with Log.wtf and nothing is displayed.
     */
    public void showVoucherResults(FragmentManager fm, VoucherCodesByCustomerName voucherCodesByCustomerName) {
        if (!voucherCodesByCustomerName.hasMultipleCustomers())
            showVoucherResults(fm, voucherCodesByCustomerName.getFirstCustomersCodes());
        else
            Log.wtf(TAG, "showVoucherResults with multipleCustomers, this should be filtered by the Search Interactor");
    }

    /**
     * A null fm is ignored. If a validation screen is already showing, its VALIDATE stage is
     * popped first, so the new ValidationInProgressFragment replaces it instead of stacking on
     * top.
     */
    public void showVoucherResults(final FragmentManager fm, VoucherCodes code, boolean isRedeemByName) {
        if (fm != null) {
            final Fragment fragment = fm.findFragmentById(R.id.content_below_toolbar);
            if (fragment instanceof ValidationInProgressFragment) {
                fm.popBackStack(VALIDATE, POP_BACK_STACK_INCLUSIVE);
            }
            transactionsUtil.replaceAllowingStateLoss(fm,
                R.id.content_below_toolbar, ValidationInProgressFragment.create(code, isRedeemByName), VALIDATE);
        }
    }

    public void showVoucherResults(final FragmentManager fm, List<NamedVoucherCodes> codes) {
        // Exactly one code goes straight to validation, redeemed by name. Zero codes or
        // several codes show the deal list instead.
        if (codes.size() == 1) {
            showVoucherResults(fm, codes.get(0).getCode(), true);
        } else {
            showRbNDeals(fm, codes);
        }
    }

    /**
     * The some-deals tracking call runs every time, even when showDealsFor then does nothing
     * because fm is null or a deal list is already shown.
     */
    private void showRbNDeals(FragmentManager fm, List<NamedVoucherCodes> codes) {
        tracker.onRbnSomeDeals();
        showDealsFor(fm, codes);
    }

    /**
     * Replaces the content only when no deal list is showing. This list is added under VALIDATE,
     * so closeValidationProgress also removes it.
     */
    private void showDealsFor(FragmentManager fm, List<NamedVoucherCodes> codes) {
        if (fm != null) {
            final Fragment fragment = fm.findFragmentById(R.id.content_below_toolbar);
            if (!(fragment instanceof RedemptionDealListFragment)) {
                transactionsUtil.replaceAllowingStateLoss(fm,
                    R.id.content_below_toolbar, RedemptionDealListFragment.createForCodes(NamedVoucherCodes.simplify(codes), true), VALIDATE);
            }
        }
    }

    /**
     * Shows the redemption progress screen under REDEEM unless one is already displayed.
     * closeRedemption later pops it by that name.
     */
    public void redeem(FragmentManager fm, Purchase purchase) {
        if (fm != null) {
            final Fragment fragment = fm.findFragmentById(R.id.content_below_toolbar);
            if (!(fragment instanceof RedemptionInProgressFragment)) {
                transactionsUtil.replaceAllowingStateLoss(fm,
                    R.id.content_below_toolbar, RedemptionInProgressFragment.create(purchase), REDEEM);
            }
        }
    }

    /**
     * Unlike the other show methods, this pops the VALIDATE stage before adding a one-deal list
     * under REDEEM, so the validation screen is replaced rather than kept beneath it. Nothing
     * happens if a deal list is already shown.
     */
    public void moveToDealList(FragmentManager fm, Deal deal, boolean isRedeemByName) {
        if (fm != null) {
            Fragment fragment = fm.findFragmentById(R.id.content_below_toolbar);
            if (!(fragment instanceof RedemptionDealListFragment)) {
                fm.popBackStack(VALIDATE, POP_BACK_STACK_INCLUSIVE);
                transactionsUtil.replaceAllowingStateLoss(fm,
                    R.id.content_below_toolbar,
                    RedemptionDealListFragment.createForDeal(Arrays.asList(deal), isRedeemByName), REDEEM);
            }
        }
    }

    /**
     * Works like redeem but with UpdateRedemptionInProgressFragment. It also goes under REDEEM, so
     * both close methods end it the same way.
     */
    public void update(FragmentManager fm, Purchase purchase) {
        if (fm != null) {
            final Fragment fragment = fm.findFragmentById(R.id.content_below_toolbar);
            if (!(fragment instanceof UpdateRedemptionInProgressFragment)) {
                transactionsUtil.replaceAllowingStateLoss(fm,
                    R.id.content_below_toolbar, UpdateRedemptionInProgressFragment.create(purchase), REDEEM);
            }
        }
    }

    public void goToRedemptionRateAppRedeemed() {
        interactor.goToRedeemed();
    }
}
