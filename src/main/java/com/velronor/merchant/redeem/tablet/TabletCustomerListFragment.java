/*
 * A tablet customer list dialog that, on validate, starts RedemptionSearchResultsActivity for the
 * chosen vouchers through RedemptionSearchInteractor. It uses the target fragment and request code
 * that were set when the dialog was shown.
 */
package com.velronor.merchant.redeem.tablet;

import com.velronor.merchant.domain.models.NamedVoucherCodes;
import com.velronor.merchant.redeem.by_name.CustomerListFragment;
import com.velronor.merchant.redeem.by_name.VoucherCodesByCustomerName;
import com.velronor.merchant.shared.utils.ArgumentFactory;
import com.velronor.redemption.R;

import de.jodamob.android.autolayout.InjectLayout;

import java.util.ArrayList;
import java.util.List;

@InjectLayout(value = R.layout.customer_list_fragment)
public class TabletCustomerListFragment extends CustomerListFragment {

    RedemptionSearchInteractor interactor;

    public static CustomerListFragment create(VoucherCodesByCustomerName voucherCodesByCustomerName) {
        // Stores the search as the fragment argument under the key CUSTOMERS.
        return ArgumentFactory.getInstance().set(new TabletCustomerListFragment(), "CUSTOMERS", voucherCodesByCustomerName);
    }

    @Override
    protected void validate(List<NamedVoucherCodes> vouchers) {
        // The vouchers are copied into an ArrayList to match the interactor's parameter type; the
        // target fragment set in showMultiple makes the result return to the fragment that opened
        // the dialog, not to this one.
        interactor.showResultsForNamedVoucherCodes(getTargetFragment(),getActivity(), new ArrayList<>(vouchers), getTargetRequestCode());
    }
}
