package com.velronor.merchant.shared.ui.list;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds the state shared by ItemClickForwarder, ItemLongClickForwarder and ChildAttachListener.
 * When a child attaches, the attach listener puts clickListener and longClickListener on it, but
 * only if the matching item listener is set. Each view listener forwards to its item listener with
 * the child's adapter position.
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

    static class ItemClickForwarder implements View.OnClickListener {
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

    static class ItemLongClickForwarder implements View.OnLongClickListener {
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

    static class ChildAttachListener implements RecyclerView.OnChildAttachStateChangeListener {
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
}
