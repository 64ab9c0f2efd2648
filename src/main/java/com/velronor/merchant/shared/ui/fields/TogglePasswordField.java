/*
 * Password edit text whose end icon toggles between hidden and visible input. The inputType field
 * tracks the current mode and starts as a hidden password. Each tap on the end drawable, reported
 * by the base class, calls toggleType, which flips the variation, reapplies it and swaps the icon.
 * init loads a plain show icon and a tinted active icon, shows the plain one, applies the hidden
 * input type and sets RTL-aware text gravity; in edit mode it does nothing.
 */
package com.velronor.merchant.shared.ui.fields;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.InputType;
import android.text.method.PasswordTransformationMethod;
import android.util.AttributeSet;

import com.velronor.merchant.shared.ui.RTLUtil;
import com.velronor.merchant.shared.utils.ColorUtils;
import com.velronor.redemption.R;

/**
 * A plain edittext which allows setting an icon and will use it show and secure the entered contents.
 * 
 *
 */
public class TogglePasswordField extends RTLAwareEditText {
    private int inputType = InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT;

    private Drawable showItIcon;

    private Drawable secureItIcon;


    public TogglePasswordField(Context context, AttributeSet attrs) {
        super(context, attrs);

        init();
    }

    @Override
    protected void onDrawableEndClicked() {
        toggleType();
    }

    public boolean isPasswordShown() {
        // Only the exact visible-password combination counts as shown; any other value reads as
        // hidden.
        return inputType == (InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD | InputType.TYPE_CLASS_TEXT);
    }

    public void toggleType() {

        final boolean isShown = isPasswordShown();

        inputType = (isShown ? InputType.TYPE_TEXT_VARIATION_PASSWORD : InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD) | InputType.TYPE_CLASS_TEXT;
        setInputType(inputType);

        if (isShown) {
            // Only the switch back to hidden sets PasswordTransformationMethod explicitly; the
            // switch to visible relies on setInputType alone.
            setTransformationMethod(PasswordTransformationMethod.getInstance());
        }

        // isShown holds the old state: going to hidden shows the plain icon, going to visible the
        // tinted one.
        toogleIcon(isShown, showItIcon, secureItIcon);
    }

    private void init() {
        // In edit mode the icons stay null and the input type is not applied.
        if (isInEditMode()) {
            return;
        }

        showItIcon = getResources().getDrawable(R.drawable.ic_show);
        showItIcon.setBounds(0, 0, showItIcon.getIntrinsicWidth(), showItIcon.getIntrinsicHeight());

        secureItIcon = ColorUtils.forContext(getContext()).tint(R.drawable.ic_show_active, R.color.groupon_green);
        secureItIcon.setBounds(0, 0, secureItIcon.getIntrinsicWidth(), secureItIcon.getIntrinsicHeight());

        toogleIcon(true, showItIcon, secureItIcon);
        setInputType(inputType);

        // apply the RTL-aware text gravity
        new RTLUtil(getResources()).setTextGravity(this);
    }
}
