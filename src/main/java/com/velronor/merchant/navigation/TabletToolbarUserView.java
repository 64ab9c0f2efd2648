/*
 * Tablet toolbar block showing the merchant name and role, a contact-us icon and a user area that
 * opens a popup of account actions. init inflates, injects, fills the text and builds the popup in
 * that order, because updateUi and createPopups read the injected fields and views. Popup clicks
 * come back through one listener that dispatches by item id to role switching, logout confirmation
 * or settings. Every action casts the context to FragmentActivity, so the view must be hosted in
 * one.
 */
package com.velronor.merchant.navigation;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.PopupMenu;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.velronor.merchant.auth.ProfileRestrictions;
import com.velronor.merchant.contactus.ContactUsOnToolbar;
import com.velronor.merchant.dashboard.DashboardInteractor;
import com.velronor.merchant.settings.MerchantConfiguration;
import com.velronor.merchant.shared.DisplayOptions;
import com.velronor.merchant.shared.DisplayOptionsStringBuilder;
import com.velronor.merchant.shared.inject.Dependencies;
import com.velronor.merchant.shared.inject.Unbinder;
import com.velronor.merchant.shared.tracking.SettingsTracker;
import com.velronor.merchant.shared.ui.Alerts;
import com.velronor.merchant.shared.ui.views.PopupMenuView;
import com.velronor.merchant.startup.MerchantTypeInteractor;
import com.velronor.redemption.R;

public class TabletToolbarUserView extends RelativeLayout {

	MerchantConfiguration merchantConfiguration;

	/**
	 * Set once in createPopups; it may be the dummy returned by LoggedInUserActionPopup.create.
	 */
	PopupMenuView userPopup;

	StaffMode staffMode;

	SettingsTracker settingsTracker;

	DisplayOptionsStringBuilder stringBuilder;

	DisplayOptions displayOptions;

	DashboardInteractor interactor;

	Alerts alerts;

	ProfileRestrictions profileRestrictions;

	MerchantTypeInteractor merchantTypeInteractor;

	ContactUsOnToolbar contactUsOnToolbar;

	@BindView(R.id.merchant_name)
	TextView merchantName;

	@BindView(R.id.merchant_role)
	TextView merchantRole;

	@BindView(R.id.contact_icon)
	View contactIcon;

	@BindView(R.id.toolbar_user)
	View userView;

	/**
	 * Field initializers run before the constructor body, so this exists before init and
	 * createPopups attach it.
	 */
	final PopupMenu.OnMenuItemClickListener popupClickListener = new PopUpClickListener();

	private Unbinder unbinder;

	public TabletToolbarUserView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	protected void init() {
		LayoutInflater.from(getContext()).inflate(R.layout.tablet_toolbar_user_view, this);
		// The layout editor stops here: without injection, updateUi and createPopups would hit
		// null fields.
		if (isInEditMode()) {
			return;
		}
		unbinder = Dependencies.injectWithUnbinder(this);
		updateUi();
		createPopups();
	}

	@Override
	protected void onDetachedFromWindow() {
		if (unbinder != null) {
			unbinder.unBind();
			// Cleared so that a later detach does not unbind a second time.
			unbinder = null;
		}
		super.onDetachedFromWindow();
	}

	private void createPopups() {
		// The popup anchors on the user area, and its item visibility is recomputed from
		// displayOptions on every show.
		userPopup = LoggedInUserActionPopup.create(getContext(), userView, displayOptions);
		userPopup.setOnMenuItemClickListener(popupClickListener);
	}

	public void updateUi() {
		// Groupon+ merchants that are not on Groupon 2 get no contact icon.
		if (!merchantTypeInteractor.isGroupon2Merchant() && merchantTypeInteractor.isGrouponPlusMerchant()) {
			contactIcon.setVisibility(View.GONE);
		}
		// The merchant is read from configuration on each call, so calling updateUi again
		// refreshes the name and role.
		merchantName.setText(merchantConfiguration.getMerchant().getName());
		merchantRole.setText(stringBuilder.getRoleText());
	}

	@OnClick(R.id.toolbar_user)
	@SuppressWarnings("unused")
	public void onClickUser(View userView) {
		userPopup.show();
	}

	@OnClick(R.id.contact_icon)
	@SuppressWarnings("unused")
	public void onClickContactUs(View userView) {
		contactUsOnToolbar.showContactUs((FragmentActivity) getContext());
	}

	protected FragmentManager getSupportFragmentManager() {
		return ((FragmentActivity) getContext()).getSupportFragmentManager();
	}

	FragmentActivity getContextAsActivity() {
		return (FragmentActivity) getContext();
	}

	private void onAdminMode() {
		// Both role switches share this guard: a restricted profile gets only a warning.
		// Otherwise, admin mode goes through the password flow, while staff mode is enabled
		// directly.
		if (profileRestrictions.isRestricted()) {
			profileRestrictions.showRestrictionWarning();
		} else {
			staffMode.disableStaffModeViaPassword(getContextAsActivity());
		}
	}

	private void onStaffMode() {
		if (profileRestrictions.isRestricted()) {
			profileRestrictions.showRestrictionWarning();
		} else {
			staffMode.enableStaffMode();
		}
	}

	private void onLogout() {
		getConfirmedLogoutAction().ask(getContextAsActivity());
	}

	ConfirmedLogoutAction getConfirmedLogoutAction() {
		// Builds a new action for each logout request from the injected tracker, interactor and
		// alerts.
		return new ConfirmedLogoutAction(settingsTracker, interactor, alerts);
	}

	private void onShowSettings() {
		interactor.showSettings(getContextAsActivity());
	}

	private void onChangeMerchant() {
	}

	private class PopUpClickListener implements PopupMenu.OnMenuItemClickListener {

		@Override
		public boolean onMenuItemClick(MenuItem item) {
			switch (item.getItemId()) {
			case R.id.menu_role_admin:
				onAdminMode();
				break;
			case R.id.menu_role_staff:
				onStaffMode();
				break;
			case R.id.menu_logout:
				onLogout();
				break;
			case R.id.menu_settings:
				onShowSettings();
				break;
			case R.id.menu_change_merchant:
				onChangeMerchant();
				break;
			default:
				// Unknown ids return false, leaving the click unhandled; listed ids return true
				// after their action runs.
				return false;
			}

			return true;
		}
	}
}
