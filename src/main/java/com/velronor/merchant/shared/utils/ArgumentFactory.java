/*
 * Builds fragment argument bundles. Each public set overload puts one or two values into a fresh
 * Bundle from createBundle and passes it to setAndReturn, which installs it with setArguments and
 * returns the same fragment typed as the caller's class. Callers reach a shared instance through
 * getInstance. The static field, the protected constructor and the overridable createBundle let a
 * subclass change how bundles are made. getParceable reads a value back with a fallback.
 */
package com.velronor.merchant.shared.utils;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

public class ArgumentFactory {

    /**
     * Package-visible and not final, so code in the same package can put another instance here,
     * which getInstance then returns.
     */
    static ArgumentFactory instance = new ArgumentFactory();

    public static ArgumentFactory getInstance() {
        return instance;
    }

    public Bundle createBundle() {
        return new Bundle();
    }

    public static class Argument {
    }

    enum  ArgumentType {
        PARCELABLE,
        INT,
        STRING,
        FLOAT,
        BOOLEAN,
        STRING_ARRAY_LIST
    }

    protected ArgumentFactory() {
    }

    private Bundle convertToBundle(String key, String value) {
        Bundle bundle = createBundle();
        bundle.putString(key, value);
        return bundle;
    }

    public <T extends Fragment> T set(T fragment, String key, String value) {

        Bundle bundle = convertToBundle(key, value);
        return setAndReturn(fragment, bundle);
    }

    protected <T extends Fragment> T setAndReturn(T fragment, Bundle bundle) {
        // Replaces any arguments the fragment already had rather than merging into them.
        fragment.setArguments(bundle);
        return fragment;
    }

    public <T extends Fragment> T set(T fragment, String key, Parcelable arguement) {

        Bundle bundle = convertToBundle(key, arguement);
        return setAndReturn(fragment, bundle);
    }

    public <T extends Fragment> T set(T fragment, String key, Boolean value, String key2, Parcelable arguement) {

        // The parcelable goes in first, so if key equals key2 the boolean overwrites it; a null
        // Boolean throws NullPointerException when unboxed.
        Bundle bundle = convertToBundle(key2, arguement);

        bundle.putBoolean(key, value);
        return setAndReturn(fragment, bundle);
    }

    private Bundle convertToBundle(String key, Parcelable arguement) {
        Bundle bundle = createBundle();
        bundle.putParcelable(key, arguement);
        return bundle;
    }

    public <T extends Fragment> T set(T fragment, String key, Parcelable arguement, String key2, Parcelable arguement2) {

        Bundle bundle = convertToBundle(key, arguement, key2, arguement2);
        return setAndReturn(fragment, bundle);
    }

    public <T extends Fragment> T set(T fragment, String key, int value) {

        Bundle bundle = convertToBundle(key, value);
        return setAndReturn(fragment, bundle);
    }

    private Bundle convertToBundle(String key, Parcelable arguement, String key2, Parcelable arguement2) {
        Bundle bundle = convertToBundle(key, arguement);
        bundle.putParcelable(key2, arguement2);
        return bundle;
    }

    Bundle convertToBundle(String key, boolean value) {
        Bundle bundle = createBundle();
        bundle.putBoolean(key, value);
        return bundle;
    }

    private Bundle convertToBundle(String key, int value) {
        Bundle bundle = createBundle();
        bundle.putInt(key, value);
        return bundle;
    }

    public <T extends Fragment> T set(T fragment, String key, boolean value, String key2, List<? extends Parcelable> arguements) {
        Bundle bundle = convertToBundle(key, value);
        // Copied into a new ArrayList because putParcelableArrayList needs an ArrayList and the
        // input may be any List; later changes to the caller's list don't reach the bundle.
        bundle.putParcelableArrayList(key2, new ArrayList<Parcelable>(arguements));
        return setAndReturn(fragment, bundle);
    }

    public static Parcelable getParceable(Bundle bundle, String key, Parcelable defaultVal) {
        Parcelable parcelable = bundle.getParcelable(key);
        // A null lookup result, as for a missing key, yields defaultVal.
        if (parcelable != null) {
            return parcelable;
        }
        return defaultVal;

    }

    public <T extends Fragment> T set(T fragment, String key, Parcelable arguement, String key2, List<? extends Parcelable> arguements) {
        Bundle bundle = convertToBundle(key, arguement);
        bundle.putParcelableArrayList(key2, new ArrayList<Parcelable>(arguements));
        return setAndReturn(fragment, bundle);
    }
}
