/*
 * A tablet code field whose start icon toggles the keyboard and whose end icon is a next button
 * that hands the typed code to a listener. Because usesEndIcon is false, the base end-click
 * handler does nothing, and only the validation in the override runs.
 */
package com.velronor.merchant.redeem.by_code;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import com.velronor.merchant.shared.utils.StringUtils;
import com.velronor.redemption.R;

public class ToggleKeyboardFieldTablet extends ToggleKeyboardField {

    private OnValidateCodeListener onValidateCodeListener;

    public ToggleKeyboardFieldTablet(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected boolean usesEndIcon(){
        return  false;
    }

    /**
     * On tablet the end icon is always the next button, so this only resets it and leaves the
     * input type unchanged.
     */
    @Override
    protected void showDefaultEndDrawable() {
        rtlUtil.setEndDrawable(this, createNextButton());
    }

    @Override
    protected void onDrawableEndClicked() {
        super.onDrawableEndClicked();
        String value = getText().toString();
        // Nothing is reported when no listener is set or the text is empty.
        if (onValidateCodeListener != null && StringUtils.notEmpty(value)) {
            onValidateCodeListener.onValidateCode(value);
        }
    }

    public void setOnValidateCodeListener(final OnValidateCodeListener onValidateCodeListener) {
        this.onValidateCodeListener = onValidateCodeListener;
    }

    @Override
    protected void initIcons() {
        super.initIcons();
        // Runs after the base setup so the next button ends up in the end slot.
        initNextIcon();
    }

    private void initNextIcon() {
        rtlUtil.setEndDrawable(this, createNextButton());
    }

    private Drawable createNextButton() {
        Drawable nextButton = getResources().getDrawable(R.drawable.round_button_next);
        nextButton.setBounds(0, 0, nextButton.getIntrinsicWidth(), nextButton.getIntrinsicHeight());
        return nextButton;
    }

    /**
     * Receives the field's non-empty text when the next button is clicked.
     */
    public interface OnValidateCodeListener {
        void onValidateCode(String code);


    }
}
