/*
 * A text field whose icon switches input between a number pad and a full text keyboard, and which
 * remembers the last choice in shared preferences. The constructor injects the preferences and
 * keyboard helper, loads both icons, and then applies the stored choice, so injection must come
 * first. Subclasses decide through usesEndIcon whether the start or end icon acts as the toggle,
 * and they react to each switch in onToggle. initIcons and onToggle run from the base constructor,
 * before any subclass field initializer.
 */
package com.velronor.merchant.redeem.by_code;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.text.InputType;
import android.util.AttributeSet;

import com.velronor.merchant.shared.inject.Dependencies;
import com.velronor.merchant.shared.ui.fields.RtlAwareAutoCompleteTextView;
import com.velronor.merchant.shared.utils.SoftKeyboard;
import com.velronor.redemption.R;

import javax.inject.Inject;

abstract class ToggleKeyboardField extends RtlAwareAutoCompleteTextView {

    private Drawable showNumKeyboard;
    private Drawable showFullKeyboard;
    /**
     * Starts as full text, so the first toggleType() call switches to the number pad.
     */
    private int inputType = InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS;
    @Inject SharedPreferences preferences;
    @Inject SoftKeyboard keyboard;

    public ToggleKeyboardField(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    @Override
    protected void onDrawableEndClicked() {
        if (usesEndIcon()) {
            onDrawableClicked();
        }
    }

    /**
     * This method is final so subclasses move the toggle only through usesEndIcon. A start-icon
     * click toggles only when the end icon is not the toggle.
     */
    @Override
    protected final void onDrawableStartClicked() {
        if (!usesEndIcon()) {
            onDrawableClicked();
        }
    }

    protected boolean usesEndIcon(){
        return true;
    }

    protected void onDrawableClicked() {
        toggleType();
        // Shows the keyboard after the input type changes so it opens in the new layout.
        keyboard.showKeyboard(this);
    }

    protected void toggleType() {
        // Flips the current type: from the number pad this gives true (switch to full), from full
        // text it gives false (switch to the number pad). The saved boolean is this value, so it
        // is true when the full keyboard is in use.
        boolean useFullKeyboard = inputType == InputType.TYPE_CLASS_NUMBER;
        preferences.edit().putBoolean(getContext().getString(R.string.pref_last_keyboard_state_numpad), toggleType(useFullKeyboard)).apply();
    }

    private boolean toggleType(final boolean useFullKeyboard) {
        // For example, false sets TYPE_CLASS_NUMBER and true sets text with suggestions off. The
        // icons and onToggle get the same flag.
        inputType = !useFullKeyboard ? InputType.TYPE_CLASS_NUMBER : InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS;
        setInputType(inputType);
        if (usesEndIcon()) {
            toogleEndIcon(useFullKeyboard, showNumKeyboard, showFullKeyboard);
        } else {
            toogleStartIcon(useFullKeyboard, showNumKeyboard, showFullKeyboard);
        }
        onToggle(useFullKeyboard);
        return useFullKeyboard;
    }

    protected void onToggle(final boolean usesKeyboard) {

    }

    private void init() {
        Dependencies.injectWithUnbinder(this);
        initFields();
    }

    private void initFields() {
        initNumKeyboard();
        initFullKeyboard();
        initIcons();
    }

    protected void initIcons() {
        // Applies the saved type on construction without writing the preference back. A first run
        // with nothing saved gets true, which means the full keyboard.
        toggleType(getLastNumPadValue());
    }

    protected void showDefaultEndDrawable() {
        // Toggling twice returns to the same type, for example number pad to text to number pad.
        // Along the way it re-applies the toggle icons, saves the preference twice and calls
        // onToggle twice.
        toggleType();
        toggleType();
    }

    private void initNumKeyboard() {
        if (this.showNumKeyboard == null) {
            this.showNumKeyboard = getResources().getDrawable(R.drawable.icon_numerickeyboard);
        }
        this.showNumKeyboard.setBounds(0, 0, showNumKeyboard.getIntrinsicWidth(), showNumKeyboard.getIntrinsicHeight());
    }

    private void initFullKeyboard() {
        if (this.showFullKeyboard == null) {
            this.showFullKeyboard = getResources().getDrawable(R.drawable.icon_letterkeyboard);
        }
        this.showFullKeyboard.setBounds(0, 0, showFullKeyboard.getIntrinsicWidth(), showFullKeyboard.getIntrinsicHeight());
    }

    private boolean getLastNumPadValue() {
        // In the layout editor the preferences are not read, and the full keyboard is assumed.
        return isInEditMode() || preferences.getBoolean(getContext().getString(R.string.pref_last_keyboard_state_numpad), true);
    }
}
