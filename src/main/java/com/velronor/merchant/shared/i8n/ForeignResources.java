package com.velronor.merchant.shared.i8n;

import android.content.res.Configuration;
import android.content.res.Resources;

import androidx.annotation.StringRes;

import de.jodamob.android.logging.Log;

import java.util.Locale;

/**
 * <p>
 * ForeignResources allows to retrieve strings from a different locale than the one that is active in the application.
 * </p>
 * <p>
 * This is done by creating a new {@link android.content.res.Resources} instance each time.
 * </p>
 */
public class ForeignResources {

    private final Resources resources;

    public ForeignResources(Resources resources) {
        this.resources = resources;
    }

    /**
     * Returns the text in the given locale. On any failure it logs and falls back to the active
     * locale's string, so a bad locale never reaches the caller.
     */
    public String getString(Locale locale, @StringRes int resource) {
        try {
            return getStringFromForeignLocale(locale, resource);
        } catch (Exception e) {
            Log.wtf(e);
            return resources.getString(resource);
        }
    }

    @SuppressWarnings("deprecation")
    private String getStringFromForeignLocale(Locale locale, @StringRes int resource) throws Resources.NotFoundException {
        Resources foreignResource = getForeignResource(locale);
        try {
            return foreignResource.getString(resource);
        } finally {
            // The shared assets took the foreign configuration; restore the app's own.
            resources.updateConfiguration(resources.getConfiguration(), resources.getDisplayMetrics());
        }
    }

    @SuppressWarnings("deprecation")
    private Resources getForeignResource(Locale locale) {
        // Shares the app's assets and display metrics so that only the locale differs.
        return new Resources(resources.getAssets(), resources.getDisplayMetrics(), getConfigurationForLocale(locale));
    }

    private Configuration getConfigurationForLocale(Locale locale) {
        // Copies the configuration first so that setting the locale leaves the app's own
        // configuration unchanged.
        Configuration configuration = new Configuration(resources.getConfiguration());

        configuration.locale = locale;
        
        return configuration;
    }
}
