/*
 * Phone variant of the customer list fragment. create stores the chosen VoucherCodesByCustomerName
 * under "CUSTOMERS". validate forwards the selected vouchers to the hosting activity, which serves
 * as the Validator while attached. Outside that window the NONE validator is used, so validate can
 * be called at any time without a null check.
 */
package com.velronor.merchant.redeem.phone;

import android.app.Activity;

import com.velronor.merchant.domain.models.NamedVoucherCodes;
import com.velronor.merchant.redeem.by_name.CustomerListFragment;
import com.velronor.merchant.redeem.by_name.VoucherCodesByCustomerName;
import com.velronor.merchant.shared.utils.ArgumentFactory;
import com.velronor.merchant.shared.utils.DownCast;
import com.velronor.redemption.R;

import de.jodamob.android.autolayout.InjectLayout;

import java.util.List;

@InjectLayout(R.layout.customer_list_fragment)
public class PhoneCustomerListFragment extends CustomerListFragment {

    private Validator validator = Validator.NONE;

    public static CustomerListFragment create(VoucherCodesByCustomerName customers) {
        return ArgumentFactory.getInstance().set(new PhoneCustomerListFragment(), "CUSTOMERS", customers);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The activity is treated as the Validator only from here until onDetach.
        validator = DownCast.cast(Validator.class, activity);
    }

    @Override
    public void onDetach() {
        // Resetting before super.onDetach drops the activity reference, so a detached fragment no
        // longer forwards vouchers to it.
        validator = Validator.NONE;
        super.onDetach();
    }

    @Override
    protected void validate(List<NamedVoucherCodes> vouchers) {
        validator.validate(vouchers);
    }
}
