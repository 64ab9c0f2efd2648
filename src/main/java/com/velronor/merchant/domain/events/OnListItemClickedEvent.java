package com.velronor.merchant.domain.events;

//event when an item in a list is clicked
public class OnListItemClickedEvent {
    private final int position;

    /**
     * Index of the clicked row within its list.
     */
    public OnListItemClickedEvent(int position) {
        this.position = position;
    }

    public int getPosition() {
        return position;
    }
}
