/*
 * Popup of actions for the logged-in user whose change-merchant and role-switch items are shown or
 * hidden from the current display options every time the popup is shown, not once at construction.
 * Callers use create: if constructing the popup throws NoClassDefFoundError, the error is logged
 * and a dummy PopupMenuView is returned instead.
 */
package com.velronor.merchant.navigation;

import android.content.Context;
import android.view.Menu;
import android.view.View;

import com.velronor.merchant.shared.DisplayOptions;
import com.velronor.merchant.shared.ui.views.AutoLayoutPopupMenuWithIcons;
import com.velronor.merchant.shared.ui.views.PopupMenuView;
import com.velronor.merchant.shared.utils.DummyCreator;
import com.velronor.redemption.R;

import de.jodamob.android.logging.Log;

public class LoggedInUserActionPopup extends AutoLayoutPopupMenuWithIcons {

	public static PopupMenuView create(Context context, View v, DisplayOptions displayOptions) {
		try {
			return new LoggedInUserActionPopup(displayOptions, context, v);
		} catch (NoClassDefFoundError e) {
			Log.wtf(e);
			return DummyCreator.createDummy(PopupMenuView.class);
		}
	}

	private final DisplayOptions displayOptions;

	private LoggedInUserActionPopup(DisplayOptions displayOptions, Context context, View v) throws NoClassDefFoundError {
		super(context, v);
		this.displayOptions = displayOptions;
	}

	@Override
	public void show() {
		updateMenus(getMenu());
		super.show();
	}

	private void updateMenus(Menu menu) {
		// Change Merchant only for full admin
		menu.findItem(R.id.menu_change_merchant).setVisible(!displayOptions.isStaffMode());
		// Staff to admin menu
		menu.findItem(R.id.menu_role_admin).setVisible(displayOptions.showStaffMode() && displayOptions.isStaffMode());
		// The two role items are mutually exclusive. With showStaffMode true, staff mode shows the
		// admin item and non-staff shows the staff item. With showStaffMode false, neither item
		// appears.
		menu.findItem(R.id.menu_role_staff).setVisible(displayOptions.showStaffMode() && !displayOptions.isStaffMode());
	}

	@Override
	public boolean shouldForceIconsShown() {
		return false;
	}
}
