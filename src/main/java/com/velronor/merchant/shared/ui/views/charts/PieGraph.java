/*
 * Custom square view that draws a ring chart with an optional center label. Each onDraw prepares
 * the painters again, fits PieAttributes to the canvas height and recomputes the Circle from the
 * measured size. It then paints the label, then the static slices at full sweep, then the animated
 * slices at the sweep set by setInterpolator. The attributes, circle and painters are mutable
 * state reused across draws, so the order of steps inside prepareCanvas matters.
 */
package com.velronor.merchant.shared.ui.views.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;

public class PieGraph extends View {
    private PieAttributes pieAttributes = new PieAttributes();
    private CenterLabelPainter centerLabelPainter = new CenterLabelPainter();
    /**
     * Both painters' interpolators start at 0, so no slice has any sweep until setInterpolator is
     * called.
     */
    private SlicePainter nonAnimatedSlicePainter = new SlicePainter();
    private SlicePainter animatedSlicePainter = new SlicePainter();
    private String centerLabel;
    private ArrayList<PieSlice> nonAnimatedSlices = new ArrayList<>();
    private ArrayList<PieSlice> animatedSlices = new ArrayList<>();
    private Circle circle = new Circle();

    public PieGraph(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);

        int dimensions;

        // With both sizes known, the smaller one makes the square; if one is 0 (e.g. width 300,
        // height 0), the larger one gives 300×300.
        if ((width > 0) && (height > 0)) {
            dimensions = Math.min(width, height);
        } else {
            dimensions = Math.max(width, height);
        }

        setMeasuredDimension(dimensions, dimensions);
    }

    @Override
    public void onDraw(Canvas canvas) {
        prepareCanvas(canvas);
        // The label is painted first, so slices drawn later sit above it wherever they overlap.
        centerLabelPainter.draw(canvas, circle, centerLabel, pieAttributes);
        nonAnimatedSlicePainter.drawSlices(canvas, circle, nonAnimatedSlices);
        animatedSlicePainter.drawSlices(canvas, circle, animatedSlices);
    }

    private void prepareCanvas(Canvas canvas) {
        canvas.drawColor(0x00000000);
        centerLabelPainter.prepare(getContext());
        animatedSlicePainter.prepare();
        nonAnimatedSlicePainter.prepare();

        // The attributes must be fitted before circle.prepare, which reads the overriding
        // thickness they may change.
        updatePieAttributesSize(canvas.getHeight());

        circle.prepare(getMeasuredWidth(), getMeasuredHeight(), pieAttributes);
    }

    private void updatePieAttributesSize(float innerWidth) {

        // With enough room only the label is shown again; the overriding thickness keeps whatever
        // value an earlier draw left.
        if (pieAttributes.getMinSpaceForGraph() < innerWidth){
            pieAttributes.setHideLabel(false);
            return;
        }

        pieAttributes.reduceThicknessOrHideLabel(innerWidth);
    }

    /**
     * Animated slices scale their sweep by this fraction (e.g. 0.5 draws half of each sweep),
     * while static ones are pinned at 1; invalidate schedules the redraw.
     */
    public void setInterpolator(float interpolator) {
        animatedSlicePainter.setInterpolator(interpolator);
        nonAnimatedSlicePainter.setInterpolator(1f);
        invalidate();
    }

    public void setCenterLabel(String centerLabel) {
        this.centerLabel = centerLabel;
    }
}
