package com.velronor.merchant.welcome;

/**
 * Implemented by all tutorial fragments
 */
public interface Page {
    /**
     * Called while the pager scrolls over the page and again when the flow finishes.
     */
    void save();
}
