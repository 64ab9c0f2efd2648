/*
 * Contract for a preference that supplies its value as display-ready text.
 */
package com.velronor.merchant.settings.preferences;

public interface FormattedPreference {
    String getFormattedText();
}
