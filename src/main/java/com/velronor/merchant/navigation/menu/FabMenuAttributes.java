/*
 * Reads the menu's layout attributes once, at construction, and supplies the collapsed and
 * expanded widths that the menu applies around its animations.
 */
package com.velronor.merchant.navigation.menu;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.ViewGroup;

import com.velronor.redemption.R;

public class FabMenuAttributes {

    boolean fromTop;
    boolean noSingle;
    int collapsedSize;

    static FabMenuAttributes fromAttributes(Context context, AttributeSet attributeSet) {
        FabMenuAttributes fabMenuAttributes = new FabMenuAttributes();
        final TypedArray typedArray = context.obtainStyledAttributes(attributeSet, R.styleable.FabMenu);
        if (null != typedArray) {
            int i = 0;

            // Attributes are read by position in the FabMenu styleable. The first defaults to
            // true, so fromTop defaults to false; the second sets noSingle, which defaults to
            // false.
            fabMenuAttributes.fromTop = !typedArray.getBoolean(i++, true);
            fabMenuAttributes.noSingle = typedArray.getBoolean(i++, false);
            typedArray.recycle();
        }
        fabMenuAttributes.collapsedSize = context.getResources().getDimensionPixelSize(R.dimen.fab_min_size);
        return fabMenuAttributes;
    }

    /**
     * Both width helpers change and return the same params object rather than a copy. The
     * collapsed width uses the minimum button size dimension.
     */
    public ViewGroup.LayoutParams getCollapsed(ViewGroup.LayoutParams fabMenuLayoutParam) {
        fabMenuLayoutParam.width = collapsedSize;
        return fabMenuLayoutParam;
    }

    public ViewGroup.LayoutParams getExpanded(ViewGroup.LayoutParams fabMenuLayoutParam) {
        fabMenuLayoutParam.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        return fabMenuLayoutParam;
    }
}
