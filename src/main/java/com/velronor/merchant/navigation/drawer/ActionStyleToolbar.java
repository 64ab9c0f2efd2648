package com.velronor.merchant.navigation.drawer;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.Toolbar;

/**
 * The system {@link Toolbar} of screens that carry out one action; such a screen is finished when
 * the redeem screen is opened from it.
 */
public class ActionStyleToolbar extends Toolbar {

    public ActionStyleToolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
