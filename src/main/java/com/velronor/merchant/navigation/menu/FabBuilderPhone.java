/*
 * Overrides the tablet builder's list, so this builder always yields a new empty action list and
 * the menu gets no action buttons.
 */
package com.velronor.merchant.navigation.menu;

import android.app.Activity;

import com.velronor.merchant.shared.DisplayOptions;

import java.util.ArrayList;
import java.util.Collection;

public class FabBuilderPhone extends FabBuilderTablet {

    public FabBuilderPhone(DisplayOptions displayOptions, FabInteractor interactor) {
        super(displayOptions, interactor);
    }

    @Override
    public Collection<FabAction> createFabs(FabMenu fabMenu, Activity activity) {
        return new ArrayList<>();
    }
}
