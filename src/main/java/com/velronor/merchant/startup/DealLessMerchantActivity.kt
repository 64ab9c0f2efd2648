/*
 * Logged-in screen with a single button whose label depends on how many merchants are stored, and
 * which closes itself when a logout event arrives. Its dependencies are lateinit fields that the
 * generated member injector fills from a Toothpick scope. init reads persistence, so injection has
 * to happen before onCreate runs.
 */
package com.velronor.merchant.startup

import android.os.Bundle
import android.widget.TextView

import butterknife.BindView
import butterknife.OnClick

import com.velronor.merchant.domain.events.LoggedOutEvent
import com.velronor.merchant.settings.CountryConfiguration
import com.velronor.merchant.shared.annotations.EventCallback
import com.velronor.merchant.shared.tracking.SettingsTracker
import com.velronor.merchant.shared.ui.MustBeLoggedInActivityWithEventBus
import com.velronor.merchant.shared.utils.Persistence
import com.velronor.redemption.R

class DealLessMerchantActivity : MustBeLoggedInActivityWithEventBus() {

	@BindView(R.id.tvButton)
	lateinit var button: TextView

	/**
	 * Set only by the member injector; reading it before that throws
	 * UninitializedPropertyAccessException.
	 */
	lateinit var persistence: Persistence
	lateinit var tracker: SettingsTracker
	lateinit var countryConfiguration: CountryConfiguration
	lateinit var startupInteractor: StartupInteractor

	@OnClick(R.id.tvButton)
	fun onClick() {

	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		init()
	}

	private fun init() {
		val isOnlyOneMerchant = hasOnlyOneMerchant
		// Exactly one stored merchant shows the logout label; any other count, such as 0 or 3,
		// shows the change-merchant label.
		val buttonTextResourceId = if (isOnlyOneMerchant) R.string.login_logout else R.string.settings_settings_change_merchant
		button.setText(buttonTextResourceId)
	}

	/**
	 * Recomputed on every access from the count saved under the pref_number_of_merchants key.
	 */
	private val hasOnlyOneMerchant: Boolean
		get() = persistence.getInt(R.string.pref_number_of_merchants) == 1

	@EventCallback
	override fun onEventMainThread(event: LoggedOutEvent) {
		// The base handling runs first, then the screen finishes so it does not stay open after
		// logout.
		super.onEventMainThread(event)
		finish()
	}

	companion object
}
