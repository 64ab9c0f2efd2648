/*
 * Adds pull-to-refresh to the paged list fragment. A swipe resets page, items and loading state,
 * then requests the first page again. The swipe spinner stops whenever the footer progress is
 * hidden after a result or an error.
 */
package com.velronor.merchant.shared.ui.list;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.velronor.merchant.domain.models.Listable;
import com.velronor.redemption.R;

public abstract class RefreshableBaseLoadMoreGridFragment<T extends Parcelable, V extends Listable> extends BaseLoadMoreGridFragment<T, V> implements SwipeRefreshLayout.OnRefreshListener
{

	@BindView(R.id.pull_to_refresh_layout)
	SwipeRefreshLayout refresher;

	@Override
	public void onActivityCreated(Bundle savedInstanceState)
	{
		super.onActivityCreated(savedInstanceState);
		setupSwipeToRefresh();
	}

	void setupSwipeToRefresh()
	{
		if (refresher != null) refresher.setOnRefreshListener(this);
	}

	@Override
	public void onRefresh()
	{
		// Sets page to 0, so the following loadMore requests page 1. The old items stay in the
		// adapter until that page replaces them.
		silentReset();
		showProgressInFooter();
		loadMore();
	}

	@Override
	protected void hideProgressView(boolean hide)
	{
		super.hideProgressView(hide);
		// Runs only when loading has finished, not when the footer spinner is being shown.
		if (this.refresher != null && hide) this.refresher.setRefreshing(false);
	}

}
