/*
 * Turns any text into a struck-through copy: makeStrikethrough wraps it in a
 * SpannableStringBuilder and sets one StrikethroughSpan from the first to the last character. The
 * private constructor keeps this static helper from being instantiated.
 */
package com.velronor.merchant.shared.utils;

import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.StrikethroughSpan;

public final class SpannableHelper {

    private SpannableHelper() {
        // hide constructor
    }

    public static CharSequence makeStrikethrough(CharSequence charSequence) {
        Spannable spannable = new SpannableStringBuilder(charSequence);

        // Strike through the whole text
        spannable.setSpan(new StrikethroughSpan(),
                0, charSequence.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        return spannable;
    }
}
