/*
 * Extends EndlessAdapter over Deal items. Each new row inflates list_item_deal_pick without
 * attaching it to the parent, then wraps it in a DealViewHolder that shares this adapter's single
 * click listener.
 */
package com.velronor.merchant.deals

import android.view.ViewGroup
import com.velronor.merchant.domain.models.Deal
import com.velronor.merchant.shared.EndlessAdapter
import com.velronor.merchant.shared.utils.inflate
import com.velronor.merchant.shared.view.OnItemClickListener
import com.velronor.redemption.R

class DealListAdapter(private val clickListener: OnItemClickListener<Deal>) : EndlessAdapter<Deal, DealViewHolder>() {

    /**
     * Every holder gets the adapter's clickListener.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DealViewHolder =
            DealViewHolder(parent.inflate(R.layout.list_item_deal_pick, parent, false), clickListener)
}
