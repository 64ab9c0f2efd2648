package com.velronor.merchant.domain.events;

//event when a certain item is clicked
public class OnItemClickedEvent<T> {
    private final T item;

    /**
     * The clicked item, of whatever type the poster chose.
     */
    public OnItemClickedEvent(T item) {
        this.item = item;
    }

    public T getItem() {
        return item;
    }
}
