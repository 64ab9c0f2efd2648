/*
 * Abstract base for settings activities that adds nothing to InjectedActivity.
 */
package com.velronor.merchant.settings;

import com.velronor.merchant.shared.inject.base.InjectedActivity;

public abstract class InjectedSettingsActivity extends InjectedActivity {

}
