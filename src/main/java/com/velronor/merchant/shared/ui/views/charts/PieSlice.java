/*
 * Slice record read by SlicePainter: value divided by fullValue gives the slice's share of the
 * full circle, and color is its stroke color, black by default.
 */
package com.velronor.merchant.shared.ui.views.charts;

import android.graphics.Color;

public class PieSlice {
    private float value;
    private int fullValue;
    private int color = Color.BLACK;

    public int getColor() {
        return color;
    }

    public float getValue() {
        return value;
    }

    public int getFullValue() {
        return fullValue;
    }
}
