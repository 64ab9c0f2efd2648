package com.velronor.merchant.shared.ui.list;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

class ItemClickSupport$3 implements RecyclerView.OnChildAttachStateChangeListener {
	ItemClickSupport support;

	/**
	 * Runs for every attached child, recycled ones included. Nothing is cleared on detach.
	 */
	@Override
	public void onChildViewAttachedToWindow(View view) {
		if (support.itemClickListener != null) {
			view.setOnClickListener(support.clickListener);
		}
		if (support.itemLongClickListener != null) {
			view.setOnLongClickListener(support.longClickListener);
		}
	}

	@Override
	public void onChildViewDetachedFromWindow(View view) {

	}
}
