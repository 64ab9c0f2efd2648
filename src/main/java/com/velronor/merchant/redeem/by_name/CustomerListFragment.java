/*
 * Dialog that lists, by email, the customers sharing one name and passes the chosen customer's
 * voucher codes to a subclass. onActivityCreated relies on customers having been set by the extra
 * injector and emailList by the view binding; it uses the group's shared name as the dialog title
 * and fills the list from its customers. A click records the event, hands that customer's codes to
 * validate, and dismisses the dialog.
 */
package com.velronor.merchant.redeem.by_name;

import android.graphics.Point;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;

import com.f2prateek.dart.InjectExtra;
import com.velronor.merchant.domain.models.Customer;
import com.velronor.merchant.domain.models.NamedVoucherCodes;
import com.velronor.merchant.shared.inject.base.InjectedDialogFragment;
import com.velronor.merchant.shared.tracking.RbNTracker;

import java.util.List;

import javax.inject.Inject;

public abstract class CustomerListFragment extends InjectedDialogFragment implements AdapterView.OnItemClickListener {

    @Inject
    protected RbNTracker tracker;

    @BindView(android.R.id.list)
    protected ListView emailList;

    @InjectExtra("CUSTOMERS")
    protected VoucherCodesByCustomerName customers;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        getDialog().setTitle(customers.getName());
        emailList.setAdapter(new CustomerListAdapter(customers.getCustomers()));
        emailList.setOnItemClickListener(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        // getDialog() can be null at this point, and the window sizing is then skipped.
        if(getDialog() == null) {
            return;
        }

        final Window window = getDialog().getWindow();
        // Full screen width and a fixed 300dp height; at display density 2.0 the height comes to
        // 600 px.
        window.setLayout(getScreenSize(window).x, getWantedHeightAsPixels());
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        tracker.onRbnMailClicked();
        validate(customers.getVouchersFor(getItem(position)));
        // Unlike dismiss, this also works after the fragment's state has been saved, where dismiss
        // would throw IllegalStateException.
        dismissAllowingStateLoss();
    }

    private Customer getItem(int position) {
        return getAdapter().getItem(position);
    }

    private CustomerListAdapter getAdapter() {
        return (CustomerListAdapter) emailList.getAdapter();
    }

    private Point getScreenSize(Window window) {
        Point size = new Point();
        window.getWindowManager().getDefaultDisplay().getSize(size);
        return size;
    }

    private int getWantedHeightAsPixels() {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 300, getResources().getDisplayMetrics());
    }

    /**
     * Receives the code list stored for the clicked customer.
     */
    protected abstract void validate(List<NamedVoucherCodes> vouchersFor);
}
