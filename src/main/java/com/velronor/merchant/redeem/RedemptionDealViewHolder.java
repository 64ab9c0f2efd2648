package com.velronor.merchant.redeem;

import androidx.recyclerview.widget.RecyclerView;

import com.velronor.merchant.domain.models.Deal;
import com.velronor.merchant.domain.models.VoucherCodes;
import com.velronor.merchant.redeem.tablet.DealListItemView;

/**
 * Wraps one DealListItemView. Both bind overloads pass the item, its position and whether the
 * redemption is by customer name.
 */
public class RedemptionDealViewHolder extends RecyclerView.ViewHolder {
    private DealListItemView dealListItemView;

    public RedemptionDealViewHolder(DealListItemView dealListItemView) {
        super(dealListItemView);
        this.dealListItemView = dealListItemView;
    }

    public void bind(Deal deal, int position, boolean isRedeemByName) {
        dealListItemView.updateCodes(deal, position, isRedeemByName);
    }

    public void bind(VoucherCodes voucherCode, int position, boolean isRedeemByName) {
        dealListItemView.updateCodes(voucherCode, position, isRedeemByName);
    }
}
