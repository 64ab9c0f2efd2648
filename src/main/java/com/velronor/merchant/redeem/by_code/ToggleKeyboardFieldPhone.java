/*
 * A phone-sized code field with a fixed redeem_green icon at the start. The end slot shows the
 * keyboard toggle while the text is empty and a clear button once text is typed. A text watcher
 * swaps the end icon after each change, and a click on it either toggles the keyboard or clears
 * the text. The hint offers names only when the full keyboard is on and display options allow
 * redeeming by name.
 */
package com.velronor.merchant.redeem.by_code;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;

import com.velronor.merchant.shared.DisplayOptions;
import com.velronor.merchant.shared.utils.StringUtils;
import com.velronor.redemption.R;

import javax.inject.Inject;

public class ToggleKeyboardFieldPhone extends ToggleKeyboardField {

    private Drawable clearEntry;

    /**
     * Injection sets this during the base constructor, before getHintText first runs. It has no
     * initializer, so that value is not overwritten afterwards.
     */
    @Inject DisplayOptions displayOptions;

    public ToggleKeyboardFieldPhone(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onToggle(final boolean usesKeyboard) {
        super.onToggle(usesKeyboard);
        setHint(getHintText(usesKeyboard));
    }

    private int getHintText(final boolean usesKeyboard) {
        // For example, the full keyboard with canRedeemByName true gives the code-or-name hint,
        // while the number pad always gives the code-only hint. The layout editor skips the
        // DisplayOptions check.
        if(usesKeyboard && (isInEditMode() || displayOptions.canRedeemByName())) {
            return R.string.redemption_enter_code_or_name;
        }
        return R.string.redemption_enter_code;
    }

    @Override
    protected void onDrawableClicked() {
        // With text present the end icon is the clear button, so the click empties the field. The
        // watcher then puts the toggle icon back.
        if(StringUtils.isEmpty(getText())) {
            super.onDrawableClicked();
            return;
        }
        setText("");
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The watcher is added only after inflation, so icon swapping starts from here on.
        addTextChangedListener(new ToggleIconWatcher());
    }

    @Override
    protected void initIcons() {
        // The base applies the saved keyboard type first. Then the start icon and the clear
        // drawable are set up, so the clear drawable exists before the watcher can show it.
        super.initIcons();
        initGreenHashIcon();
        initTypeIcon();
    }

    private void showClearEndDrawable() {
        rtlUtil.setEndDrawable(this, clearEntry);
    }

    private void initTypeIcon() {
        if (this.clearEntry == null) {
            this.clearEntry = getResources().getDrawable(R.drawable.ic_close);
        }
        this.clearEntry.setBounds(0, 0, clearEntry.getIntrinsicWidth(), clearEntry.getIntrinsicHeight());
    }

    private class ToggleIconWatcher implements TextWatcher {
        @Override
        public void afterTextChanged(final Editable editable) {
            toggleIcon(editable);
        }

        @Override
        public void beforeTextChanged(final CharSequence charSequence, final int i, final int i1, final int i2) {

        }

        @Override
        public void onTextChanged(final CharSequence charSequence, final int i, final int i1, final int i2) {

        }
    }

    private void toggleIcon(final Editable editable) {
        if(StringUtils.isEmpty(editable)){
            // Empty text restores the toggle icon through the double toggle, which keeps the
            // current input type.
            showDefaultEndDrawable();
        } else {
            showClearEndDrawable();
        }
    }

    private void initGreenHashIcon() {
        rtlUtil.setStartDrawable(this, createGreenHash());
    }

    private Drawable createGreenHash() {
        Drawable greenHash = getResources().getDrawable(R.drawable.redeem_green);
        greenHash.setBounds(0, 0, greenHash.getIntrinsicWidth(), greenHash.getIntrinsicHeight());
        return greenHash;
    }

}
