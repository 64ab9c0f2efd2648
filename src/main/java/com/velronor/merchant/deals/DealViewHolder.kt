/*
 * Shows one Deal's title in a list row whose views are bound by annotation when the holder is
 * constructed.
 */
package com.velronor.merchant.deals

import android.view.View
import android.widget.TextView
import butterknife.BindView
import com.velronor.merchant.domain.models.Deal
import com.velronor.merchant.shared.GenericViewHolder
import com.velronor.merchant.shared.inject.Dependencies
import com.velronor.merchant.shared.view.OnItemClickListener
import com.velronor.redemption.R

class DealViewHolder(itemView: View, clickListener: OnItemClickListener<Deal>) : GenericViewHolder<Deal>(itemView, clickListener) {

    @BindView(R.id.title)
    lateinit var titleView: TextView

    /**
     * Binding runs at construction, so titleView is set before bind can touch it. Reading it
     * before then would throw for an uninitialized lateinit.
     */
    init {
        Dependencies.injectViewsWithForUnbinder(this, itemView)
    }

    override fun bind(model: Deal) {
        // Lets GenericViewHolder handle the model first, before the title is set.
        super.bind(model)
        titleView.text = model.title
    }
}
