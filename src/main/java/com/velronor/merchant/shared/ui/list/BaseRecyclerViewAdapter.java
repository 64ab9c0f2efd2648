package com.velronor.merchant.shared.ui.list;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseRecyclerViewAdapter<TYPE, HOLDER extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<HOLDER>
{

	/**
	 * The adapter's own copy of the items. Changes to a caller's list do not show until the next
	 * update.
	 */
	private final List<TYPE> entries = new ArrayList<>();
    private final LayoutInflater inflater;

	protected BaseRecyclerViewAdapter(List<TYPE> entries, LayoutInflater inflater)
	{
        this.inflater = inflater;
        this.replaceNotNotify(entries);
	}

	/**
	 * Replaces the contents without notifying. The RecyclerView must be told separately.
	 */
	public void updatelist(List<TYPE> entries)
	{
		replaceNotNotify(entries);
	}

	public void updatelistAndNotify(List<TYPE> entries)
	{
		updatelist(entries);
		notifyDataSetChanged();
	}

	@Override
	public HOLDER onCreateViewHolder(ViewGroup parent, int viewType)
	{
        try {
            return createViewHolder(
                    inflater.inflate(getItemLayoutId(viewType), parent, false),
                    viewType);
        } catch (Exception e) {
            // Logs and rethrows, so an inflation or holder failure still fails the call.
            e.printStackTrace();
            throw e;
        }
	}

    /**
     * Creates the view holder for the given view.
     *
     * @param view view inflated from the layout returned by {@link com.velronor.merchant.shared.ui.list.BaseRecyclerViewAdapter#getItemLayoutId(int)}
     * @param viewType the type of view
     * @return the implementation of {@link RecyclerView.ViewHolder}
     */
	protected abstract HOLDER createViewHolder(View view, int viewType);

	@Override
	public void onBindViewHolder(HOLDER holder, int position)
	{
		fillView(position, holder);
	}

    /**
     * Returns the layout resource to inflate for the given view type
     *
     * @param viewType the type of view
     * @return a layout id whose inflated view is compatible with {@link com.velronor.merchant.shared.ui.list.BaseRecyclerViewAdapter#createViewHolder(android.view.View, int)}
     */
	protected abstract int getItemLayoutId(int viewType);

	protected abstract void fillView(int position, HOLDER viewHolder);

	/**
	 * Ids equal positions, so they do not stay with an item across inserts or removals.
	 */
	@Override
	public final long getItemId(int position)
	{
		return position;
	}

	@Deprecated
	public TYPE getItem(int pos)
	{
		return entries.get(pos);
	}

	@Override
	public int getItemCount()
	{
		return entries.size();
	}

	/**
	 * Returns a copy, so the result is unaffected by later updates.
	 */
	public List<TYPE> cloneItemsList()
	{
		return new ArrayList<>(entries);
	}

	private void replaceNotNotify(List<TYPE> entries)
	{
		this.entries.clear();
		this.entries.addAll(entries);
	}

}
