/*
 * Gives a list single selection through an event bus. A click posts this holder's adapter
 * position. Each holder that receives the event selects itself when the position is its own and
 * unselects itself otherwise. Holders react only when they are registered on the same bus.
 */
package com.velronor.merchant.shared.ui.list;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.velronor.merchant.domain.events.OnListItemClickedEvent;

import de.greenrobot.event.EventBus;

@Deprecated
public abstract class SelectableViewHolder extends RecyclerView.ViewHolder {

    private EventBus eventBus;
    private View view;

    private class MyOnClickListener
            implements View.OnClickListener{

        @Override
        public void onClick(View v) {
            eventBus.post(new OnListItemClickedEvent(getAdapterPosition()));
        }
    }

    @SuppressWarnings("unused")
    public void onEvent(OnListItemClickedEvent event) {
        // Every listening holder gets each click, which lets one click both select the clicked
        // item and clear all others.
        if (isMyPosition(event)) handleMyPositionClicked();
        else handleOtherPositionClicked();
    }

    abstract protected boolean isSelected(View view);

    private void handleOtherPositionClicked() {
        if (isSelected(view)) unselect(view);
    }

    private void handleMyPositionClicked() {
        // A second click on a selected item unselects it only when canUnSelect returns true;
        // overriding it to return false keeps one item always selected.
        if (!isSelected(view)) select(view);
        else if (canUnSelect()) unselect(view);
    }

    abstract protected void unselect(View view);

    abstract protected void select(View view);

    private boolean isMyPosition(OnListItemClickedEvent event) {
        return event.getPosition() == getAdapterPosition();
    }

    public boolean canUnSelect() {
        return true;
    }

	protected SelectableViewHolder(View view, EventBus eventBus)
	{
		super(view);
		this.view = view;
		this.eventBus = eventBus;
		// The click listener is set on the root item view passed to the constructor.
		view.setOnClickListener(new MyOnClickListener());
	}

}
