package com.velronor.merchant.shared.ui.list;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

class ItemClickSupport$1 implements View.OnClickListener {
	ItemClickSupport support;

	@Override
	public void onClick(View v) {
		// Does nothing when no item listener is set. The position may be RecyclerView.NO_POSITION
		// while an update is pending.
		if (support.itemClickListener != null) {
			RecyclerView.ViewHolder holder = support.recyclerView.getChildViewHolder(v);
			support.itemClickListener.onItemClicked(support.recyclerView, holder.getAdapterPosition(), v);
		}
	}
}
