/*
 * Base view holder whose bind sends clicks on the whole row to an optional listener, with the
 * model and current adapter position.
 */
package com.velronor.merchant.shared

import android.view.View

import androidx.annotation.CallSuper
import androidx.recyclerview.widget.RecyclerView

import com.velronor.merchant.shared.view.OnItemClickListener

abstract class GenericViewHolder<M>(
        itemView: View,
        val clickListener: OnItemClickListener<M>?) : RecyclerView.ViewHolder(itemView) {

    /**
     * Subclasses must call super.bind to attach the click, and each bind replaces the previous
     * listener.
     */
    @CallSuper
    open fun bind(model: M) {
        itemView.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                clickListener?.onClick(model, adapterPosition)
            }
        })
    }

}
