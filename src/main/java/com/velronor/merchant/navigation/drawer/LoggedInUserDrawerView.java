/*
 * A RelativeLayout in the drawer that shows the current merchant name, the last logged-in user and
 * the country. Each time it is attached to a window, it runs injection, keeps the unbinder and
 * writes the three texts from the injected configurations. Each detach releases that unbinder. The
 * shown text therefore reflects the configuration as it was at the latest attach.
 */
package com.velronor.merchant.navigation.drawer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.velronor.merchant.settings.CountryConfiguration;
import com.velronor.merchant.settings.MerchantConfiguration;
import com.velronor.merchant.shared.inject.Dependencies;
import com.velronor.merchant.shared.inject.Unbinder;
import com.velronor.redemption.R;

/**
 * Drawer user data view contains current merchant name, user name, and country.
 */
public class LoggedInUserDrawerView extends RelativeLayout {
    @BindView(R.id.current_merchant)
    TextView merchantView;
    @BindView(R.id.user)
    TextView userView;
    @BindView(R.id.country)
    TextView countryView;
    MerchantConfiguration merchantConfiguration;
    CountryConfiguration countryConfiguration;

    private Unbinder unbinder;

    public LoggedInUserDrawerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        inject();
    }

    LayoutInflater getLayoutInflater() {
        return LayoutInflater.from(getContext());
    }

    private void inject() {
        // onAfterInjection must follow this call, because it reads bound views and configuration
        // fields that are set only by injection.
        unbinder = Dependencies.injectWithUnbinder(this);
        onAfterInjection();
    }

    @Override
    protected void onDetachedFromWindow() {
        unbinder.unBind();
        super.onDetachedFromWindow();
    }

    private void onAfterInjection() {
        // The merchant and the country are read through their getters, so a configuration that
        // returns null for either would fail here.
        merchantView.setText(merchantConfiguration.getMerchant().getName());
        userView.setText(merchantConfiguration.getLastUserLoggedIn());
        // The country's display string is resolved against this view's context.
        countryView.setText(countryConfiguration.getCountry().getString(getContext()));
    }
}
