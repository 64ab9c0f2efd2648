package com.velronor.merchant.settings.debug;

import android.os.Bundle;

import com.velronor.merchant.settings.InjectedSettingsActivity;
import com.velronor.redemption.R;

/**
 * Shows the hidden debug settings. Nothing in the app opens it: Android launches it by its intent.
 */
public class DebugSettingsActivity extends InjectedSettingsActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // DebugSettingsFragment is a platform preference fragment, so it goes in through the
        // platform fragment manager, which brings it back itself after recreation.
        if (savedInstanceState == null) {
            getFragmentManager().beginTransaction().replace(R.id.debug_settings_fragment, new DebugSettingsFragment()).commit();
        }
    }
}
