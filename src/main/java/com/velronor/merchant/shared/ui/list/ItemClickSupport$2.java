package com.velronor.merchant.shared.ui.list;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

class ItemClickSupport$2 implements View.OnLongClickListener {
	ItemClickSupport support;

	@Override
	public boolean onLongClick(View v) {
		if (support.itemLongClickListener != null) {
			RecyclerView.ViewHolder holder = support.recyclerView.getChildViewHolder(v);
			return support.itemLongClickListener.onItemLongClicked(support.recyclerView, holder.getAdapterPosition(), v);
		}
		// Returning false leaves the long click unconsumed when no item listener is set.
		return false;
	}
}
