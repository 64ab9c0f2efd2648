/*
 * Builds the action list in a fixed order: the redemption action when hasRedemption allows it,
 * then any debug actions a subclass adds while the runtime mode reports debug.
 */
package com.velronor.merchant.navigation.menu;

import android.app.Activity;

import com.velronor.merchant.shared.DisplayOptions;
import com.velronor.merchant.shared.utils.RuntimeMode;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class FabBuilderTablet extends FabBuilder {

    private FabMenu fabMenu;

    public FabBuilderTablet(DisplayOptions displayOptions, FabInteractor interactor) {
        super(displayOptions, interactor);
    }

    @Override
    public Collection<FabAction> createFabs(FabMenu fabMenu, Activity activity) {
        this.fabMenu = fabMenu;
        return getActions();
    }

    private Collection<FabAction> getActions() {
        ArrayList<FabAction> fabs = new ArrayList<>();
        addRedemption(fabs);
        // Outside debug mode the addDebugFabs hook is never called.
        if(RuntimeMode.getInstance().isDebug()) {
            addDebugFabs(fabs);
        }
        return fabs;
    }

    protected void addRedemption(List<FabAction> fabs) {
        if(hasRedemption()) {
            // Each call creates a new action bound to this builder's interactor.
            fabs.add(new RedemptionAction(interactor));
        }
    }
}
