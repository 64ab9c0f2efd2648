/*
 * Opens the tablet redemption search screens for a calling fragment. A name search either shows a
 * customer list dialog, through showRbNCustomers and showMultiple, or starts
 * RedemptionSearchResultsActivity. The three showResults methods each pick one
 * RedemptionSearchResultsActivity.create overload to build the intent. Each activity is started
 * from the passed fragment with startActivityForResult, so its result returns to that fragment
 * under the given request code.
 */
package com.velronor.merchant.redeem.tablet;

import android.app.Activity;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.velronor.merchant.domain.models.NamedVoucherCodes;
import com.velronor.merchant.domain.models.VoucherCodes;
import com.velronor.merchant.redeem.by_name.VoucherCodesByCustomerName;
import com.velronor.merchant.shared.tracking.RbNTracker;
import com.velronor.merchant.shared.utils.FragmentTransactionsUtil;

import java.util.ArrayList;

public class RedemptionSearchInteractor {

    private final FragmentTransactionsUtil transactionsUtil;
    private final RbNTracker tracker;

    public RedemptionSearchInteractor(final FragmentTransactionsUtil transactionsUtil, final RbNTracker tracker) {
        this.transactionsUtil = transactionsUtil;
        this.tracker = tracker;
    }

    /**
     * Records the event with the tracker before the list is shown. The list keeps the caller
     * fragment and request code as its target, so a later choice in it can start the results
     * activity for that caller.
     */
    public void showRbNCustomers(final FragmentManager fragmentManager, final VoucherCodesByCustomerName voucherCodesByCustomerName, final Fragment fragment,
                                 final int requestCode) {
        tracker.onRbnSomeNames();
        showMultiple(fragmentManager, TabletCustomerListFragment.create(voucherCodesByCustomerName), fragment, requestCode);
    }

    void showMultiple(final FragmentManager fragmentManager,
                      final DialogFragment dialogFragment,
                      Fragment target, int requestCode) {
        // The target must be set before the dialog is shown, because TabletCustomerListFragment
        // later reads getTargetFragment and getTargetRequestCode; every dialog shown here uses the
        // fixed tag redeem.names.
        dialogFragment.setTargetFragment(target, requestCode);
        transactionsUtil.showDialog(fragmentManager, dialogFragment, "redeem.names");
    }

    /**
     * The intent sets IS_REDEEM_BY_NAME to true and carries the search under
     * VOUCHER_CODE_BY_CUSTOMER_NAME_KEY, which the activity checks first.
     */
    public void showResultsForSingleCustomer(final Fragment fragment,
                                             final Activity activity,
                                             final VoucherCodesByCustomerName searchByCustomer,
                                             final int requestCode) {
        fragment.startActivityForResult(RedemptionSearchResultsActivity.create(activity, searchByCustomer), requestCode);
    }

    /**
     * Only this path lets the caller choose the IS_REDEEM_BY_NAME flag; the codes travel under
     * VOUCHER_CODES_KEY.
     */
    public void showResultsForVoucherCodes(final Fragment fragment, final Activity activity, final VoucherCodes voucherCodes,
                                           final int requestCode, boolean isRedeemByName) {
        fragment.startActivityForResult(RedemptionSearchResultsActivity.create(activity, voucherCodes, isRedeemByName), requestCode);
    }

    /**
     * Called from TabletCustomerListFragment.validate; the list goes under VOUCHER_CODES_LIST and
     * the by-name flag is set to true.
     */
    public void showResultsForNamedVoucherCodes(final Fragment fragment,
                                                final Activity activity,
                                                final ArrayList<NamedVoucherCodes> namedVoucherCodes,
                                                final int requestCode) {
        fragment.startActivityForResult(RedemptionSearchResultsActivity.create(activity, namedVoucherCodes), requestCode);
    }
}
