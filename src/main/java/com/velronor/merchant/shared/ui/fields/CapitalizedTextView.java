/*
 * TextView that upper-cases the first character of any non-empty text given to setText, using the
 * default locale, and leaves the rest unchanged.
 */
package com.velronor.merchant.shared.ui.fields;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.velronor.merchant.shared.utils.StringUtils;

import java.util.Locale;

public class CapitalizedTextView extends TextView {

    public CapitalizedTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        // capitalize reads charAt(0), so null or empty text bypasses it and is passed on as is.
        super.setText(StringUtils.notNullOrEmpty(text) ? capitalize(text): text, type);
    }

    CharSequence capitalize(final CharSequence str) {

        final String firstLetterUpper = String.valueOf(str.charAt(0)).toUpperCase(Locale.getDefault());
        // Concatenating with a String yields a plain String, so any spans on the original text are
        // dropped.
        return firstLetterUpper + str.subSequence(1, str.length());
    }
}
