/*
 * Shows a RecyclerView list that loads one page at a time and appends each page to the items
 * already shown. On the first onResume, initList calls loadMore(). That call shows the footer
 * spinner, increments page and hands the new number to the subclass's loadMore(int). Results
 * arrive on the event bus and are kept only if the subclass accepts their caller id. They then
 * pass through update, updateList and addToUi, which append them to list, push the whole list to
 * the adapter and switch the empty view. A failed request shows a toast and rolls page back. Page,
 * loading state and items survive configuration changes through the Bundle.
 */
package com.velronor.merchant.shared.ui.list;

import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.velronor.merchant.domain.errors.BackendException;
import com.velronor.merchant.domain.events.EventResult;
import com.velronor.merchant.domain.models.Listable;
import com.velronor.merchant.shared.ErrorMapper;
import com.velronor.merchant.shared.inject.base.InjectedEventBusGridFragment;
import com.velronor.merchant.shared.tracking.LoadMoreTracker;
import com.velronor.merchant.shared.ui.ToastProvider;
import com.velronor.merchant.shared.utils.ViewUtils;
import com.velronor.redemption.R;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseLoadMoreGridFragment<T extends Parcelable, V extends Listable> extends InjectedEventBusGridFragment
{

	/**
	 * Bundle key for whether the empty view was visible; onAfterInjection reads it to show the
	 * view again.
	 */
	public static final String EMPTY_VIEW_IS_SHOWING = "EMPTY_VIEW";
	protected static final String LOADING_STATE = "LOADING_STATE";
	protected static final String ITEMS = "ITEMS";

	protected static final String PAGE = "PAGE";
	/**
	 * Number of the last requested page. 0 means nothing has been requested yet. It goes up before
	 * each request and down after a failed one.
	 */
	protected int page;

    protected ToastProvider alerts;

	@BindView(android.R.id.empty)
	public View emptyView;

    @BindView(R.id.load_more_spinner)
	View footerView;
	/**
	 * Items gathered across all loaded pages; restoreState replaces this list with the saved copy.
	 */
	protected List<T> list = new ArrayList<>();
	/**
	 * The scroll listener starts a load only in STATE_CAN_LOAD_MORE, so STATE_LOADING blocks
	 * repeated requests while one is running.
	 */
	protected EndlessLoadingStates loadingMore = EndlessLoadingStates.STATE_CAN_LOAD_MORE;

    ErrorMapper errorMapper;

    /**
     * Makes initList run only once per fragment instance, on the first onResume rather than on
     * every one.
     */
    private Boolean shouldInitialize = true;

	@SuppressWarnings("unused")
	public void onEventMainThread(BackendException e)
	{
		if (isValidCallerId(e.getCallerId()))
		{
			handleListError(e);

		}
	}

	/**
	 * Every fragment listening on the bus receives every EventResult, so the caller id check drops
	 * results that belong to other requests.
	 */
	@SuppressWarnings("unused")
	public final synchronized void onEventMainThread(EventResult<V> result)
	{
		if (isValidCallerId(result.getRequest().getCallerId()))
		{
			onReceiveResult(result);
		}
	}

	protected void onReceiveResult(EventResult<V> result)
	{
		update(result.getData());
	}

	protected void update(V listable)
	{
		updateList(listable.asList());
	}

	protected void updateList(List<T> list)
	{
		addToUi(list);

		trackPageResult(page);

		// An empty page counts as the end of the data. addToUi has just set STATE_CAN_LOAD_MORE
		// through hideLoadingView, so this later step must override it to STATE_CAN_NOT_LOAD_MORE
		// to stop scroll-triggered loads.
		if (list.isEmpty())
		{
			stopEndlessLoading();
		}
	}

	public int getItemCount()
	{
		return (getListAdapter() != null) ? getListAdapter().getItemCount() : 0;
	}

	/**
	 * Resets only the paging fields and the list. The adapter keeps its old items until the next
	 * addToList pushes new ones.
	 */
	protected void silentReset()
	{
		page = 0;
		loadingMore = EndlessLoadingStates.STATE_CAN_NOT_LOAD_MORE;
		list.clear();
	}

	/**
	 * The steps run in a fixed order: the loading state is reset and the footer removed, the items
	 * are appended, the empty view is toggled, and then layout is requested.
	 */
	private final void addToUi(List<T> list)
	{
		hideLoadingView();

		addToList(list);

		// Empty or non-empty is judged on the accumulated list, not the page just received. An
		// empty third page therefore keeps the earlier items visible.
		notifyListSize();

		requestLayout();
	}

	protected void onEmptyResult()
	{
		showEmptyView();
	}

	protected void onNonEmptyResult()
	{
		hideEmptyView();
	}

	protected void hideEmptyView()
	{
		if (emptyView != null)
		{
			ViewUtils.removeView(emptyView);
		}
	}

	protected void showEmptyView()
	{
		if (emptyView != null)
		{
			showEmptyView(emptyView);
		}
	}

    protected void showEmptyView(View toInflate)
    {
        ViewUtils.showView(toInflate);
    }

	protected void stopEndlessLoading()
	{
		ViewUtils.removeView(footerView);
		loadingMore = EndlessLoadingStates.STATE_CAN_NOT_LOAD_MORE;
	}

	private void handleListError(BackendException e)
	{
		this.alerts.showToast(errorMapper.getStringForError(e));
		// Rolls back so the next loadMore asks for the same page again. For example, page 3 fails,
		// page becomes 2, and the next call requests loadMore(3).
		if (page > 0) page--;
		// Sets STATE_CAN_LOAD_MORE and removes the footer, so the user can retry by scrolling.
		hideProgressView(true);
		trackListError();
	}

	protected abstract boolean isValidCallerId(String callerId);

	@Deprecated
	protected abstract void loadMore(int page);

	protected void trackListError() {
		
	}
	
	protected void trackPageResult(int page) {
		
	}
	
	protected void addToList(List<T> toAdd)
	{
		list.addAll(toAdd);
		// The whole accumulated list goes to the adapter, which replaces its contents rather than
		// appending.
		updateAdapterDirectly(list);
	}

	protected final void updateAdapterDirectly(List<T> data)
	{
		this.getListAdapter().updatelistAndNotify(data);
	}

	@SuppressWarnings("unchecked")
	@Override
	public BaseRecyclerViewAdapter<T, ? extends RecyclerView.ViewHolder> getListAdapter()
	{
		// Relies on createAdapter having returned a BaseRecyclerViewAdapter; any other adapter
		// type fails here with a ClassCastException.
		return ((BaseRecyclerViewAdapter<T, ?>) super.getListAdapter());
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState)
	{
		super.onActivityCreated(savedInstanceState);
		// The footer is made sure to exist before the adapter is set and before any later
		// ViewUtils call uses it.
		createFooter();
		setAdapter(savedInstanceState);
	}

	@Override
	public void onResume()
	{
        super.onResume();

        if (this.shouldInitialize) {
            this.shouldInitialize = false;
            initList();
        }
	}

	private void setAdapter(Bundle savedInstanceState)
	{
		setListAdapter(createAdapter(savedInstanceState));
	}

	protected abstract RecyclerView.Adapter createAdapter(Bundle savedInstanceState);

	private void notifyListSize()
	{
		if (list.isEmpty())
		{
			onEmptyResult();
		}
		else
		{
			onNonEmptyResult();
		}
	}

	@Override
	public void onSaveInstanceState(Bundle outState)
	{
		super.onSaveInstanceState(outState);
		saveState(outState);
	}

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		// restoreState expects every key written by saveState. Enum valueOf throws if
		// LOADING_STATE is missing.
		if (savedInstanceState != null) restoreState(savedInstanceState);
	}

	protected void restoreState(Bundle restorable)
	{
		this.page = restorable.getInt(PAGE);
		this.list = restorable.getParcelableArrayList(ITEMS);
		this.loadingMore = EndlessLoadingStates.valueOf(restorable.getString(LOADING_STATE));
	}

	protected void saveState(Bundle toSave)
	{
		toSave.putInt(PAGE, page);
		toSave.putBoolean(EMPTY_VIEW_IS_SHOWING, emptyView != null && emptyView.getVisibility() == View.VISIBLE);
		toSave.putString(LOADING_STATE, loadingMore.name());
		saveItemsStateIfAvailable(toSave);
	}

	private void saveItemsStateIfAvailable(Bundle toSave)
	{
		if (getListAdapter() != null)
		{
			// Items are saved from a copy of the adapter's entries, which addToList keeps equal to
			// list.
			toSave.putParcelableArrayList(ITEMS, new ArrayList<>(getListAdapter().cloneItemsList()));
		}
		else
		{
			toSave.putParcelableArrayList(ITEMS, new ArrayList<>());
		}
	}

	@Override
	protected void onAfterInjection(Bundle savedInstanceState)
	{
		super.onAfterInjection(savedInstanceState);
		if (savedInstanceState != null && savedInstanceState.getBoolean(EMPTY_VIEW_IS_SHOWING))
		{
			showEmptyView();
		}
	}

	boolean canLoadMore()
	{
		return loadingMore == EndlessLoadingStates.STATE_CAN_LOAD_MORE;
	}

	final void loadMore()
	{
		showProgressInFooter();
		// The first page is not tracked. With page 0, page 1 is requested untracked; with page 1,
		// page 2 is tracked and then requested.
		if (page > 0) trackLoadPage(page + 1);
		// Pre-increment, so the subclass receives the new page number and page already holds it
		// when the result arrives.
		loadMore(++page);
	}

	protected void trackLoadPage(int scrolledToPage)
	{
		getTracker().onLoadMore(scrolledToPage);
	}

	protected abstract LoadMoreTracker getTracker();

	protected final void showProgressInFooter()
	{
		hideProgressView(false);
	}

	protected void hideLoadingView()
	{
		hideProgressView(true);
	}

	protected void hideProgressView(boolean hide)
	{
		// With hide true, the state becomes STATE_CAN_LOAD_MORE and the footer is removed. With
		// hide false, the state becomes STATE_LOADING and the footer is shown.
		loadingMore = getEndlessLoadingStates(hide);
		ViewUtils.showOrRemove(!hide, footerView);
	}

	protected EndlessLoadingStates getEndlessLoadingStates(boolean loadingFinished)
	{
		if (loadingFinished)
		{
			return EndlessLoadingStates.STATE_CAN_LOAD_MORE;
		}
		else
		{
			return EndlessLoadingStates.STATE_LOADING;
		}
	}

	private void setListeners()
	{
		setScrollListener(getListView());
	}

	private void setScrollListener(RecyclerView listView)
	{
		if (listView != null && supportsLoadingMore())
		{
			listView.setOnScrollListener(new BaseLoadMoreScrollListener(this));
		}
	}

	protected boolean supportsLoadingMore()
	{
		return true;
	}

	private void createFooter()
	{
		// Uses a detached placeholder when no footer was bound, so later calls always have a view
		// to act on.
		if (footerView == null) footerView = new View(getActivity());
	}

	private void initList()
	{
		// At page 0 the fragment loads the first page if loading is allowed or nothing is cached.
		// Otherwise it restored a later page and shows the cached items without a request.
		if (isFirstPage())
		{
			if (canLoadMore() || list.size() == 0) loadMore();
		}
		else
		{
			initFromCache();
		}
		// Paging by scroll is enabled only after the initial load or cache display.
		setListeners();
	}

	private void initFromCache()
	{
		hideLoadingView();
		updateAdapterDirectly(list);
	}

	private void requestLayout()
	{
		RecyclerView list = this.getListView();
		if (list != null) list.requestLayout();
	}

	protected final boolean isFirstPage()
	{
		return page == 0;
	}

}
