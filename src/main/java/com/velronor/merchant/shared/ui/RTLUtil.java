/*
 * Handles right-to-left layout for text views. isRTL reads the layout direction from the stored
 * Resources, and every other method uses it to choose between the left and right compound drawable
 * slots or gravity. For compound drawables, slot 0 is left, slot 2 is right, and slots 1 and 3 are
 * always kept.
 */
package com.velronor.merchant.shared.ui;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat;

import com.velronor.merchant.shared.utils.AndroidVersions;

public class RTLUtil {

    private final Resources resources;

    public RTLUtil(Resources resources) {
        this.resources = resources;
    }

    public boolean isRTL() {
        // On versions older than the JellyBean MR1 check, this always returns false, because
        // layout direction is read only when that check passes.
        return AndroidVersions.isMinJellyBeanMR1() &&
                resources.getConfiguration().getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
    }

    public void setTextGravity(TextView view) {
        // Keeps only the vertical gravity bits. For example, CENTER becomes CENTER_VERTICAL|RIGHT
        // under RTL and CENTER_VERTICAL|LEFT otherwise.
        int verticalGravity = view.getGravity() & Gravity.VERTICAL_GRAVITY_MASK;
        if (isRTL()) {
            view.setGravity(verticalGravity | Gravity.RIGHT);
        } else {
            view.setGravity(verticalGravity | Gravity.LEFT);
        }
    }

    /**
     * setCompoundDrawables uses the drawable's current bounds, so the caller must set those bounds
     * beforehand.
     */
    public void setEndDrawable(TextView view, Drawable drawable) {
        if (isRTL()) {
            view.setCompoundDrawables(drawable, view.getCompoundDrawables()[1], view.getCompoundDrawables()[2], view.getCompoundDrawables()[3]);
        } else {
            view.setCompoundDrawables(view.getCompoundDrawables()[0], view.getCompoundDrawables()[1], drawable, view.getCompoundDrawables()[3]);

        }
    }

    /**
     * Under RTL the start drawable sits on the right. With a width of 300, right padding of 16 and
     * a drawable 24 wide, a touch at x greater than 260 counts as a hit.
     */
    public final boolean hasClickedOnStartDrawable(TextView view, MotionEvent event) {
        if (isRTL()) {
            Drawable drawable = view.getCompoundDrawables()[2];
            return drawable != null && (event.getX() > view.getWidth() - view.getPaddingRight() - drawable.getIntrinsicWidth());
        }

        Drawable drawable = view.getCompoundDrawables()[0];
        // Under LTR, with left padding of 16 and a drawable 24 wide, a touch at x below 40 counts
        // as a hit. A missing drawable always gives false.
        return drawable != null && (event.getX() < view.getPaddingLeft() + drawable.getIntrinsicWidth());
    }

    /**
     * Mirror of hasClickedOnStartDrawable: under RTL the end drawable is slot 0 on the left,
     * otherwise slot 2 on the right.
     */
    public final boolean hasClickedOnEndrawable(TextView view, MotionEvent event) {
        if (isRTL()) {
            Drawable drawable = view.getCompoundDrawables()[0];
            return drawable != null && (event.getX() < view.getPaddingLeft() + drawable.getIntrinsicWidth());
        }

        Drawable drawable = view.getCompoundDrawables()[2];
        return drawable != null && (event.getX() > view.getWidth() - view.getPaddingRight() - drawable.getIntrinsicWidth());
    }

    /**
     * Like setEndDrawable, this relies on bounds already set on the drawable.
     */
    public void setStartDrawable(TextView view, Drawable drawable) {
        if (isRTL()) {
            view.setCompoundDrawables(view.getCompoundDrawables()[0], view.getCompoundDrawables()[1], drawable, view.getCompoundDrawables()[3]);
        } else {
            view.setCompoundDrawables(drawable, view.getCompoundDrawables()[1], view.getCompoundDrawables()[2], view.getCompoundDrawables()[3]);
        }
    }

    /**
     * Unlike setStartDrawable, this sets the bounds from the drawable's intrinsic size, so none
     * need to be set beforehand.
     */
    public void setStartVectorDrawable(TextView view, VectorDrawableCompat vectorDrawable) {
        if (isRTL()) {
            view.setCompoundDrawablesWithIntrinsicBounds(view.getCompoundDrawables()[0], view.getCompoundDrawables()[1], vectorDrawable, view.getCompoundDrawables()[3]);
        } else {
            view.setCompoundDrawablesWithIntrinsicBounds(vectorDrawable, view.getCompoundDrawables()[1], view.getCompoundDrawables()[2], view.getCompoundDrawables()[3]);
        }
    }
}
