/*
 * Wraps the DrawerTracker it receives at construction in a final field.
 */
package com.velronor.merchant.navigation.drawer;

import com.velronor.merchant.shared.tracking.DrawerTracker;

public class DrawerConnector {

    private final DrawerTracker tracker;

    public DrawerConnector(DrawerTracker tracker) {
        this.tracker = tracker;
    }
}
