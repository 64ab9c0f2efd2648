/*
 * Creates Intents through one shared instance. That instance sits in a package-visible, non-final
 * static field, and the constructor is protected, so a subclass can take its place. The string
 * overload parses its data with Uri.parse before building an action-plus-URI intent.
 */
package com.velronor.merchant.shared.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public class IntentFactory {

    static IntentFactory instance = new IntentFactory();

    public static IntentFactory getInstance() {
        return instance;
    }

    public Intent create(Context context, Class<? extends Context> aClass) {
        return new Intent(context, aClass);
    }

    protected IntentFactory() {
    }

    public Intent create() {
        return new Intent();
    }

    public Intent create(final String action, final String data) {
        return create(action, Uri.parse(data));
    }

    public Intent create(final String action, final Uri uri) {
        return new Intent(
                action,
                uri
        );
    }
}
