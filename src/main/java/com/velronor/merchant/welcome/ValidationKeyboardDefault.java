/*
 * Writes the starting keyboard preference when the welcome flow opens. applyDefaults stores a
 * boolean under the last-keyboard-state key. The value is false only when the country is in the US
 * region and redeeming by name is unavailable; otherwise it is true.
 */
package com.velronor.merchant.welcome;

import com.velronor.merchant.settings.CountryConfiguration;
import com.velronor.merchant.shared.DisplayOptions;
import com.velronor.merchant.shared.utils.Persistance;
import com.velronor.redemption.R;

public class ValidationKeyboardDefault {

    private final Persistance persistance;
    private final CountryConfiguration configuration;
    private final DisplayOptions displayOptions;

    public ValidationKeyboardDefault(Persistance persistance, CountryConfiguration configuration, DisplayOptions displayOptions) {
        this.persistance = persistance;
        this.configuration = configuration;
        this.displayOptions = displayOptions;
    }

    public void applyDefaults() {
        persistance.set(R.string.pref_last_keyboard_state_numpad, isAlphaNumeric());
    }

    /**
     * Outside the US region the result is always true; inside it, the result follows
     * displayOptions.canRedeemByName().
     */
    private boolean isAlphaNumeric() {
        if (!configuration.getCountry().isUSRegion()) {
            return true;
        }

        return displayOptions.canRedeemByName();
    }
}
