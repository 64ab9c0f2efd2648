/*
 * Drawer listener that forwards open and close events to a DrawerTracker. It ignores slide updates
 * and never reads the toolbar argument.
 */
package com.velronor.merchant.navigation.drawer;

import androidx.appcompat.widget.Toolbar;

import com.velronor.merchant.shared.tracking.DrawerTracker;

class DrawerOpenedClosedTracker extends MultiActionDrawerListener.BaseDrawerListener {

    private DrawerTracker tracker;

    DrawerOpenedClosedTracker(DrawerTracker tracker) {
        this.tracker = tracker;
    }

    @Override
    public void onDrawerOpened(Toolbar toolbar) {
        tracker.onDrawerOpened();
    }

    @Override
    public void onDrawerClosed(Toolbar toolbar) {
        tracker.onDrawerClosed();
    }
}
