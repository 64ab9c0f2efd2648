/*
 * Fans each DrawerLayout slide, open and close event out to a list of BaseDrawerListener objects,
 * passing them the toolbar given at construction instead of the drawer view. Listeners run in list
 * order, and state changes are dropped. BaseDrawerListener supplies empty defaults, so subclasses
 * override only the events they need.
 */
package com.velronor.merchant.navigation.drawer;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import java.util.List;

class MultiActionDrawerListener implements DrawerLayout.DrawerListener {

    private List<BaseDrawerListener> listeners;
    private Toolbar toolbar;

    MultiActionDrawerListener(Toolbar toolbar, List<BaseDrawerListener> listeners) {
        this.toolbar = toolbar;
        // The list is stored as given, not copied, so later changes the caller makes to it change
        // which listeners run.
        this.listeners = listeners;
    }

    @Override
    public void onDrawerSlide(View drawerView, float slideOffset) {
        for (BaseDrawerListener listener : listeners) {
            listener.onDrawerSlide(toolbar, slideOffset);
        }
    }

    @Override
    public void onDrawerOpened(View drawerView) {
        for (BaseDrawerListener listener : listeners) {
            listener.onDrawerOpened(toolbar);
        }
    }

    @Override
    public void onDrawerClosed(View drawerView) {
        for (BaseDrawerListener listener : listeners) {
            listener.onDrawerClosed(toolbar);
        }
    }

    @Override
    public void onDrawerStateChanged(int newState) {
    }

    public static class BaseDrawerListener {
        public void onDrawerSlide(Toolbar toolbar, float slideOffset) {
        }

        public void onDrawerOpened(Toolbar toolbar) {
        }

        public void onDrawerClosed(Toolbar toolbar) {
        }
    }
}
