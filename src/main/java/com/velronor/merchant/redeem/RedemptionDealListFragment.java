/*
 * Lists either voucher codes or deals for redemption in a RecyclerView. The two factory methods
 * store the redeem-by-name flag and one list as arguments under "IS_REDEEM_BY_NAME" and "CODES" or
 * "VOUCHERS". Those arguments are later copied into the fields. When the activity is created, the
 * fragment sets the title and picks the adapter by which list is filled.
 */
package com.velronor.merchant.redeem;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.velronor.merchant.domain.models.Deal;
import com.velronor.merchant.domain.models.VoucherCodes;
import com.velronor.merchant.shared.inject.base.InjectedFragment;
import com.velronor.merchant.shared.ui.TitleUtil;
import com.velronor.merchant.shared.utils.ArgumentFactory;
import com.velronor.redemption.R;

import java.util.ArrayList;
import java.util.List;

public final class RedemptionDealListFragment extends InjectedFragment {

    boolean isRedeemByName;

    @BindView(R.id.list) RecyclerView listView;

    ArrayList<VoucherCodes> voucherCodes = new ArrayList<>();
    ArrayList<Deal> deals = new ArrayList<>();

    /**
     * Sets only CODES, so deals stays empty and the codes decide the adapter.
     */
    public static RedemptionDealListFragment createForCodes(List<VoucherCodes> voucherCodes, boolean redeemByName) {
        return ArgumentFactory.getInstance().set(new RedemptionDealListFragment(), "IS_REDEEM_BY_NAME", redeemByName, "CODES", voucherCodes);
    }

    public static RedemptionDealListFragment createForDeal(List<Deal> deals, boolean redeemByName) {
        // Sets only VOUCHERS, so voucherCodes stays empty and isDealType returns true.
        return ArgumentFactory.getInstance().set(new RedemptionDealListFragment(), "IS_REDEEM_BY_NAME", redeemByName,"VOUCHERS", deals);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        TitleUtil.setTitle(this, R.string.navigation_navigation_redeem);
        prepareListView();
    }

    private void prepareListView() {
        setAdapter();
        listView.setLayoutManager(new LinearLayoutManager(getActivity()));
    }

    private void setAdapter() {
        // The chosen list and the redeem-by-name flag are passed to the adapter's matching
        // factory.
        listView.setAdapter(isDealType() ? RedemptionDealListAdapter.forDeals(deals, isRedeemByName) : RedemptionDealListAdapter.forVouchers(voucherCodes, isRedeemByName));
    }

    /**
     * An empty code list selects deal mode. For example, createForCodes with an empty list shows
     * the deals adapter over an empty deals list.
     */
    private boolean isDealType() {
        return voucherCodes.isEmpty();
    }
}
