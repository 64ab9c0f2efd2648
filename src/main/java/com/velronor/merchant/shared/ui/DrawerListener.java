/*
 * Toggles a drawer when the view it listens to is clicked: a click closes the given drawer if it
 * is open and opens it otherwise. Each toggle also reports a click to the DrawerTracker.
 */
package com.velronor.merchant.shared.ui;

import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;

import com.velronor.merchant.shared.tracking.DrawerTracker;

public class DrawerListener implements View.OnClickListener {
    private DrawerLayout drawerLayout;
    private View leftDrawer;
    private DrawerTracker tracker;

    public DrawerListener(DrawerLayout drawerLayout, View leftDrawer, DrawerTracker tracker) {
        this.drawerLayout = drawerLayout;
        this.leftDrawer = leftDrawer;
        this.tracker = tracker;
    }

    @Override
    public void onClick(View view) {
        // The drawer's state at click time decides the direction, so repeated clicks alternate
        // between open and close.
        if (drawerLayout.isDrawerOpen(leftDrawer)) {
            closeDrawer();
        } else {
            openDrawer();
        }
    }

    private void closeDrawer() {
        // The tracker gets the same call whether the drawer opens or closes, and before the drawer
        // starts to move.
        tracker.onDrawerClicked();
        drawerLayout.closeDrawer(leftDrawer);
    }

    private void openDrawer() {
        tracker.onDrawerClicked();
        drawerLayout.openDrawer(leftDrawer);
    }
}
