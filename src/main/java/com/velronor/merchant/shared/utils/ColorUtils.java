/*
 * Resolves colors and tints drawables. Theme attributes go through getColor and color resources
 * through ContextCompat, and both routes end in tint, which mutates the drawable before coloring
 * it.
 */
package com.velronor.merchant.shared.utils;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import javax.inject.Singleton;

@Singleton
public class ColorUtils {
    private final Context context;

    /**
     * Builds a new instance on each call, outside the injected singleton.
     */
    public static ColorUtils forContext(Context context) {
        return new ColorUtils(context);
    }

    /**
     * colorId is a theme attribute id, not a color resource; if the theme doesn't set it the
     * result is 0 (fully transparent). The TypedArray is recycled before returning.
     */
    public int getColor(Context context, int colorId) {
        int[] attrs = new int[]{colorId};

        TypedArray ta = context.getTheme().obtainStyledAttributes(attrs);
        int color = ta.getColor(0, 0);
        ta.recycle();
        return color;
    }

    public Drawable tint(Drawable drawableInLayot, int colorToUse) {
        // mutate gives this drawable its own state, so the tint doesn't spread to other drawables
        // loaded from the same resource.
        Drawable mutatedDrawable = drawableInLayot.mutate();
        // API 22 and up use setTint; earlier versions get the same effect from an SRC_IN color
        // filter.
        if (AndroidVersions.isMinLollipopMR1()) {
            mutatedDrawable.setTint(colorToUse);
        } else {
            mutatedDrawable.setColorFilter(colorToUse, PorterDuff.Mode.SRC_IN);
        }
        return mutatedDrawable;
    }

    public ColorUtils(Context context) {
        this.context = context;
    }

    public Drawable tintWithAttribute(Drawable drawable, int colorId) {
        return tint(drawable, getColor(context, colorId));
    }

    public Drawable tint(int drawableId, int colorId) {
        return tint(context.getResources().getDrawable(drawableId), ContextCompat.getColor(context, colorId));
    }
}
