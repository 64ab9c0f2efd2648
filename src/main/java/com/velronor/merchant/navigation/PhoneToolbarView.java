/*
 * Phone dashboard toolbar that inflates its layout into itself, injects its dependencies and may
 * hide the contact-us icon depending on merchant type. Tapping the icon opens the contact-us flow
 * for the hosting activity. In the layout editor it stops right after inflating, so no injection
 * happens there and the injected fields stay null.
 */
package com.velronor.merchant.navigation;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.fragment.app.FragmentActivity;

import butterknife.OnClick;

import com.velronor.merchant.contactus.ContactUsOnToolbar;
import com.velronor.merchant.shared.inject.Dependencies;
import com.velronor.merchant.shared.inject.Unbinder;
import com.velronor.merchant.startup.MerchantTypeInteractor;
import com.velronor.redemption.R;

public class PhoneToolbarView extends RelativeLayout {

	ContactUsOnToolbar contactUsOnToolbar;

	MerchantTypeInteractor merchantTypeInteractor;

	private Unbinder unbinder;

	public PhoneToolbarView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	protected void init() {
		View view = getLayoutInflater().inflate(R.layout.phone_dashboard_toolbar_view, this);
		if (isInEditMode()) {
			return;
		}
		unbinder = Dependencies.injectWithUnbinder(this);
		// Only this one merchant-type combination hides the icon; every other combination keeps
		// the layout's own visibility.
		if (!merchantTypeInteractor.isGroupon2Merchant() && merchantTypeInteractor.isGrouponPlusMerchant()) {
			view.findViewById(R.id.contact_us_icon).setVisibility(View.GONE);
		}
	}

	@Override
	protected void onDetachedFromWindow() {
		if (unbinder != null) {
			unbinder.unBind();
		}
		super.onDetachedFromWindow();
	}

	protected LayoutInflater getLayoutInflater() {
		return LayoutInflater.from(getContext());
	}

	@OnClick(R.id.contact_us_icon)
	public void onContactUsClick() {
		// The view's context must be a FragmentActivity, or this cast throws ClassCastException.
		contactUsOnToolbar.showContactUs((FragmentActivity) getContext());
	}
}
