/*
 * Hosts a RecyclerView laid out as a grid inside a fragment. The layout is chosen by the
 * autolayout library from this fragment. The list is the view with id android.R.id.list, and its
 * column count comes from an integer resource that subclasses may override. Every lookup returns
 * null while the fragment has no view.
 */
package com.velronor.merchant.shared.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velronor.redemption.R;

import de.jodamob.android.autolayout.AutoLayoutFragment;
import de.jodamob.android.autolayout.NameConverter;

public class AutoLayoutGridViewFragment extends AutoLayoutFragment {
    private RecyclerView.Adapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout resource id comes from NameConverter for this fragment instance, so no layout
        // id is written in this class.
        return inflater.inflate(NameConverter.convertToResourceLayoutId(this), container, false);
    }

    /**
     * Returns the RecyclerView. It may be NULL.
     */
    public RecyclerView getListView() {
        View root = getView();
        // getView is null before onCreateView has run and after the view is destroyed, so callers
        // must check for null.
        return root == null ? null : getListView(root);
    }

    protected RecyclerView getListView(View root){
        return (RecyclerView) root.findViewById(android.R.id.list);
    }

    public RecyclerView.Adapter getListAdapter() {
        return adapter;
    }

    public GridLayoutManager getLayoutManager() {
        final RecyclerView listView = getListView();
        // The cast assumes the layout manager is the grid one that setListAdapter installs.
        return listView == null ? null : (GridLayoutManager) listView.getLayoutManager();
    }

    /**
     * The adapter is always stored. It is attached only when the view already exists; otherwise
     * getListAdapter still returns it, but this code never attaches it later.
     */
    public void setListAdapter(final RecyclerView.Adapter adapter) {
        this.adapter = adapter;
        final RecyclerView listView = getListView();
        if (listView != null) {
            // Each call installs a new grid layout manager, so a changed column count takes effect
            // whenever the adapter is set again.
            listView.setLayoutManager(createLayoutManager());
            listView.setAdapter(adapter);
        }
    }

    @NonNull
    private GridLayoutManager createLayoutManager() {
        return new GridLayoutManager(getActivity(), getColumnCount());
    }

    protected int getColumnCount(){
        // Subclasses may override this to use a fixed count instead of the columCount resource.
        return getResources().getInteger(R.integer.columCount);
    }
}
