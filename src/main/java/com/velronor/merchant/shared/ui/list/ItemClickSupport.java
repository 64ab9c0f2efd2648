package com.velronor.merchant.shared.ui.list;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds the state shared by ItemClickSupport$1, $2 and $3. When a child attaches, the attach
 * listener puts clickListener and longClickListener on it, but only if the matching item listener
 * is set. Each view listener forwards to its item listener with the child's adapter position.
 */
public class ItemClickSupport {

    /** The recycler view. */
    RecyclerView recyclerView;

    /** The item click listener. */
    OnItemClickListener itemClickListener;

    /** On long item click listener. */
    OnItemLongClickListener itemLongClickListener;

    /**
     * Interface definition for a {@code ItemClickSupport} listener.
     */
    public interface OnItemClickListener {

        /**
         * Called when an item has been clicked.
         *
         * @param parent The RecyclerView that was clicked.
         * @param position The position of the view in the adapter.
         * @param view The view within the ItemClickSupport RecyclerView that was clicked.
         */
        void onItemClicked(RecyclerView parent, int position, View view);
    }

    /**
     * Interface definition for a callback to be invoked
     * when an item in this RecyclerView has been clicked and held.
     */
    public interface OnItemLongClickListener {

        /**
         * Callback method to be invoked when an item in this RecyclerView has
         * been clicked and held.
         * <p>
         * Implementers can call {@link android.view.View#setSelected(boolean)} to change the selected
         * state of the item that had its long click event intercepted.
         * <p>
         *
         * @param parent The ItemClickSupport RecyclerView for which a long click has been dispatched.
         * @param position The position of the view in the list.
         * @param view The view within the ItemClickSupport RecyclerView that was clicked and held.
         * @return true if the callback consumed the long click, false otherwise.
         */
        boolean onItemLongClicked(RecyclerView parent, int position, View view);
    }

    /** The click listener. */
    View.OnClickListener clickListener;

    /** On long click listener. */
    View.OnLongClickListener longClickListener;
}
