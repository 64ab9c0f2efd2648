/*
 * RecyclerView adapter that shows either deals or voucher codes as voucher list rows. Its
 * constructor is private, so only the companion factories forDeals and forVouchers create
 * instances. Each is an anonymous subclass that passes the item, its position and the
 * redeem-by-name flag to the view holder.
 */
package com.velronor.merchant.redeem

import android.os.Parcelable
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.velronor.merchant.domain.models.Deal
import com.velronor.merchant.domain.models.VoucherCodes
import com.velronor.merchant.redeem.tablet.DealListItemView
import com.velronor.redemption.R

abstract class RedemptionDealListAdapter<T: Parcelable> : RecyclerView.Adapter<RedemptionDealViewHolder> {
    protected val list:MutableList<T>

    override fun getItemCount(): Int = list.size
    /**
     * The inflated root is cast to DealListItemView, so list_item_voucher must have that view as
     * its root or creation throws ClassCastException.
     */
    override fun onCreateViewHolder(parent: ViewGroup, i: Int): RedemptionDealViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.list_item_voucher, parent, false)
        return RedemptionDealViewHolder(view as DealListItemView)
    }

    /**
     * Copying into a new ArrayList means later changes to the caller's list do not reach the
     * adapter.
     */
    private constructor(list: List<T>) : super(){
        this.list = ArrayList<T>(list)
    }

    companion object {
        @JvmStatic
        fun forDeals(deals: List<Deal>, isRedeemByName: Boolean): RedemptionDealListAdapter<Deal> = object: RedemptionDealListAdapter<Deal>(deals) {
            override fun onBindViewHolder(holder: RedemptionDealViewHolder, position: Int) {
                holder.bind(list.get(position), position, isRedeemByName)
            }
        }

        @JvmStatic
        fun forVouchers(deals: List<VoucherCodes>, isRedeemByName: Boolean): RedemptionDealListAdapter<VoucherCodes> =
            object: RedemptionDealListAdapter<VoucherCodes>(deals) {
                override fun onBindViewHolder(holder: RedemptionDealViewHolder, position: Int) {
                    holder.bind(list.get(position), position, isRedeemByName)
                }
            }
    }
}
