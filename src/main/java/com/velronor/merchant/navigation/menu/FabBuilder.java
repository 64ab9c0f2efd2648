/*
 * Base for the factories that produce the menu's actions for an activity, holding the display
 * options and the interactor that subclasses pass to the actions they create.
 */
package com.velronor.merchant.navigation.menu;

import android.app.Activity;

import com.velronor.merchant.shared.DisplayOptions;

import java.util.Collection;
import java.util.List;

public abstract class FabBuilder{
    protected final FabInteractor interactor;
    protected final DisplayOptions displayOptions;

    public FabBuilder(DisplayOptions displayOptions, FabInteractor interactor) {
        this.displayOptions = displayOptions;
        this.interactor = interactor;
    }

    public abstract Collection<FabAction> createFabs(FabMenu fabMenu, Activity activity);

    /**
     * Subclass hook; it returns true here, so the redemption action is included unless a subclass
     * overrides it.
     */
    protected boolean hasRedemption() {
        return true;
    }

    protected void addDebugFabs(List<FabAction> fabs){}
}
