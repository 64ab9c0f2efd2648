/*
 * A tutorial page that shows a phone picture chosen by region: onAfterInjection sets the scan
 * image for the US region and the other image elsewhere. It needs both the injected configuration
 * and the bound view to be set before that hook runs. It stores nothing, so save does nothing.
 */
package com.velronor.merchant.welcome;

import android.os.Bundle;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;

import com.velronor.merchant.settings.CountryConfiguration;
import com.velronor.merchant.shared.inject.base.InjectedFragment;
import com.velronor.redemption.R;

import javax.inject.Inject;

public class PageHowToRedeemFragment extends InjectedFragment implements Page {

    @Inject CountryConfiguration configuration;

    @BindView(R.id.phone) @NonNull ImageView view;

    @Override
    protected void onAfterInjection(@Nullable Bundle savedInstanceState) {
        super.onAfterInjection(savedInstanceState);
        view.setImageResource(configuration.getCountry().isUSRegion() ? R.drawable.phone_scan : R.drawable.phone_crcode);
    }

    @Override
    public void save() {
        //NO-OP
    }
}
