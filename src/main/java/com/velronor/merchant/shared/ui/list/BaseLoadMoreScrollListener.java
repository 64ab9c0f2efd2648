/*
 * Asks its fragment for the next page once the last adapter item becomes visible and the fragment
 * allows loading more.
 */
package com.velronor.merchant.shared.ui.list;

import androidx.recyclerview.widget.RecyclerView;

class BaseLoadMoreScrollListener extends RecyclerView.OnScrollListener
{
	private final BaseLoadMoreGridFragment fragment;

	public BaseLoadMoreScrollListener(BaseLoadMoreGridFragment fragment)
	{
		this.fragment = fragment;
	}

	@Override
	public void onScrolled(RecyclerView recyclerView, int dx, int dy)
	{
		super.onScrolled(recyclerView, dx, dy);

		int pos = fragment.getLayoutManager().findLastVisibleItemPosition();

		// Example: with 20 items, last visible position 19 is at least 19, so a load starts;
		// STATE_LOADING then stops repeats on further scrolls.
		if (pos >= fragment.getItemCount() - 1 && fragment.canLoadMore()) fragment.loadMore();

	}

}
