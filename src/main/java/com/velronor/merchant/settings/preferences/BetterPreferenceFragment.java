/*
 * Keeps the summary line of list and edit-text preferences showing their current value. On each
 * resume it registers itself on the screen's SharedPreferences and refreshes every top-level
 * preference plus the direct children of top-level groups. After that, each change refreshes only
 * the preference for the changed key. onDestroyView unregisters before the superclass tears the
 * view down. A preference screen must be attached by onResume, or the calls on it fail.
 */
package com.velronor.merchant.settings.preferences;

import android.content.SharedPreferences;
import android.preference.EditTextPreference;
import android.preference.ListPreference;
import android.preference.Preference;
import android.preference.PreferenceFragment;
import android.preference.PreferenceGroup;

@Deprecated
public abstract class BetterPreferenceFragment extends PreferenceFragment
        implements SharedPreferences.OnSharedPreferenceChangeListener {

    private void setUpdateListener() {
        getPreferenceScreen()
                .getSharedPreferences()
                .registerOnSharedPreferenceChangeListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Registering before the refresh means changes from here on also update summaries.
        setUpdateListener();
        updatePreferenceSummaries();
    }

    private void updatePreferenceSummaries() {
        for (int i = 0; i <  getPreferenceScreen().getPreferenceCount(); i++) {
            final Preference p = getPreferenceScreen().getPreference(i);

            if (isPreferenceGroup(p)) {
                updatePreferenceGroup((PreferenceGroup) p);
            } else {
                updatePreference(p);
            }
        }
    }

    /**
     * Only one level of nesting is walked; a group inside a group leaves its children unrefreshed.
     */
    private void updatePreferenceGroup(PreferenceGroup group) {
        for (int i = 0; i < group.getPreferenceCount(); i++) {
            updatePreference(group.getPreference(i));
        }
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        // findPreference gives null for a key not on this screen. The instanceof checks are false
        // for null, so such a change is ignored.
        final Preference updatePref = findPreference(key);

        updatePreference(updatePref);
    }

    private void updatePreference(Preference pref) {
        if (isListPreference(pref)) {
            final ListPreference listPref = (ListPreference) pref;
            // getEntry is the label shown for the stored value; a stored "2" whose entry is
            // "Daily" shows "Daily".
            listPref.setSummary(listPref.getEntry());
        } else if (isEditPreference(pref)) {
            // Other preference types keep whatever summary they already have.
            pref.setSummary(((EditTextPreference) pref).getText());
        }
    }

    @Override
    public void onDestroyView() {
        getPreferenceScreen()
                .getSharedPreferences()
                .unregisterOnSharedPreferenceChangeListener(this);
        super.onDestroyView();
    }

    private boolean isEditPreference(Preference pref) {
        return pref instanceof EditTextPreference;
    }

    private boolean isListPreference(Preference pref) {
        return pref instanceof ListPreference;
    }

    private boolean isPreferenceGroup(Preference pref) {
        return pref instanceof PreferenceGroup;
    }

}
