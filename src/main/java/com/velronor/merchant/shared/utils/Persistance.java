/*
 * Stores and reads typed values in SharedPreferences, keyed either by a string or by a string
 * resource id that resources.getString turns into the key. The int-keyed methods resolve the key
 * and then delegate to string-keyed overloads, which call SharedPreferences directly. Each write
 * opens its own editor and uses apply(), which updates memory at once and writes to disk in the
 * background.
 */
package com.velronor.merchant.shared.utils;

import android.content.SharedPreferences;
import android.content.res.Resources;

import javax.inject.Singleton;

@Singleton
public class Persistance implements Persistence {

    private final Resources resources;
    private final SharedPreferences preferences;

    public Persistance(Resources resources, SharedPreferences preferences) {
        this.resources = resources;
        this.preferences = preferences;
    }

    private String getString(String key) {
        // A missing string key reads as the empty string.
        return getString(key, "");
    }

    private void set(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    @Override
    public String getString(int keyId) {
        return getString(resources.getString(keyId));
    }

    private void set(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }

    @Override
    public void set(int keyId, boolean value) {
        set(resources.getString(keyId), value);
    }

    public boolean getBoolean(int keyId) {
        return getBoolean(resources.getString(keyId));
    }

    @Override
    public boolean getBoolean(String key) {
        // A missing boolean reads as false unless a default is given.
        return getBoolean(key, false);
    }

    @Override
    public boolean getBoolean(int keyId, boolean defaultValue) {
        return getBoolean(resources.getString(keyId), defaultValue);
    }

    private boolean getBoolean(String key, boolean defaultValue) {
        return preferences.getBoolean(key, defaultValue);
    }

    public String getString(int keyId, String defaultValue) {
        return getString(resources.getString(keyId), defaultValue);
    }

    @Override
    public String getString(String key, String defaultValue) {
        return preferences.getString(key, defaultValue);
    }

    @Override
    public void set(int keyId, String value) {
        set(resources.getString(keyId), value);
    }

    @Override
    public int getInt(final int keyId) {
        // A missing int key reads as 0 unless a default is given; getLong does the same with 0L.
        return getInt(keyId, 0);
    }

    public int getInt(final int keyId, final int defaultValue) {
        return getInt(resources.getString(keyId), defaultValue);
    }

    @Override
    public int getInt(String key, int defaultValue) {
        // If the key holds a value of another type, SharedPreferences throws ClassCastException
        // instead of returning the default.
        return preferences.getInt(key, defaultValue);
    }

    @Override
    public long getLong(final int keyId) {
        return getLong(keyId, 0L);
    }

    public long getLong(final int keyId, final long defaultValue) {
        return getLong(resources.getString(keyId), defaultValue);
    }

    private long getLong(String key, long defaultValue) {
        return preferences.getLong(key, defaultValue);
    }

    private void set(String key, long value) {
        preferences.edit().putLong(key, value).apply();
    }

    @Override
    public void set(int keyId, long value) {
        set(resources.getString(keyId), value);
    }

    /**
     * Deletes the entry, so later reads return their defaults again.
     */
    public void remove(int keyId) {
        preferences
                .edit()
                .remove(resources.getString(keyId))
                .apply();
    }
}
