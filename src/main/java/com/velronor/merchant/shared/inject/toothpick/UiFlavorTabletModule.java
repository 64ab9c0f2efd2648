/*
 * Configures the tablet counterparts of the phone bindings: the same five interfaces are each
 * bound to a tablet implementation, so the two modules are alternatives covering identical keys.
 * The installed module decides the UI variant for every injection point of these types. Each bind
 * call uses a distinct key, so their order inside the constructor has no effect.
 */
package com.velronor.merchant.shared.inject.toothpick;

import com.velronor.merchant.dashboard.DashboardInteractor;
import com.velronor.merchant.dashboard.DashboardTabletInteractor;
import com.velronor.merchant.navigation.menu.FabBuilder;
import com.velronor.merchant.navigation.menu.FabBuilderTablet;
import com.velronor.merchant.navigation.menu.FabInteractor;
import com.velronor.merchant.navigation.menu.FabTabletInteractor;
import com.velronor.merchant.redeem.by_name.RedeemByNameController;
import com.velronor.merchant.redeem.by_name.RedeemByNameTabletController;
import com.velronor.merchant.shared.ui.Alerts;

public class UiFlavorTabletModule extends toothpick.config.Module {
    public UiFlavorTabletModule() {
        bind(Alerts.class).to(Alerts.AndroidDialogBuilderTablet.class);
        bind(FabBuilder.class).to(FabBuilderTablet.class);
        bind(FabInteractor.class).to(FabTabletInteractor.class);
        bind(DashboardInteractor.class).to(DashboardTabletInteractor.class);
        bind(RedeemByNameController.class).to(RedeemByNameTabletController.class);
    }
}
