/*
 * Text watcher that can be muted. Only afterTextChanged is passed on, to onAfterTextChanged, and
 * only while not muted. The before and on-change callbacks do nothing.
 */
package com.velronor.merchant.shared.ui;

import android.text.Editable;
import android.text.TextWatcher;

public abstract class SilencableTextWatcher implements TextWatcher {

    /**
     * Starts false, so a new watcher reports changes until mute is called.
     */
    private boolean ignore;

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        // Do nothing
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        // Do Nothing
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        if (!ignore) {
            onAfterTextChanged(editable);
        }
    }

    protected abstract void onAfterTextChanged(CharSequence text);

    /**
     * Calling mute before setting text from code and unMute afterwards keeps that change from
     * reaching onAfterTextChanged.
     */
    public void mute() {
        ignore = true;
    }

    public void unMute() {
        ignore = false;
    }
}
