/*
 * Configures Toothpick bindings for the phone layout: each of five UI interfaces is bound to its
 * phone implementation. Once this module is installed, anything injecting Alerts, the FAB builder
 * or interactor, the dashboard interactor or the redeem-by-name controller gets the phone variant.
 */
package com.velronor.merchant.shared.inject.toothpick;

import com.velronor.merchant.dashboard.DashboardInteractor;
import com.velronor.merchant.dashboard.DashboardPhoneInteractor;
import com.velronor.merchant.navigation.menu.FabBuilder;
import com.velronor.merchant.navigation.menu.FabBuilderPhone;
import com.velronor.merchant.navigation.menu.FabInteractor;
import com.velronor.merchant.navigation.menu.FabPhoneInteractor;
import com.velronor.merchant.redeem.by_name.RedeemByNameController;
import com.velronor.merchant.redeem.by_name.RedeemByNamePhoneController;
import com.velronor.merchant.shared.ui.Alerts;

public class UiFlavorPhoneModule extends toothpick.config.Module {
    public UiFlavorPhoneModule() {
        // Alerts is bound to one of its own nested classes, so the interface key and the
        // implementation live in the same type.
        bind(Alerts.class).to(Alerts.AndroidDialogBuilderPhone.class);
        bind(FabInteractor.class).to(FabPhoneInteractor.class);
        bind(FabBuilder.class).to(FabBuilderPhone.class);
        bind(DashboardInteractor.class).to(DashboardPhoneInteractor.class);
        bind(RedeemByNameController.class).to(RedeemByNamePhoneController.class);
    }
}
