/*
 * Strokes consecutive arcs around the Circle, one per PieSlice, and reuses one Path, Paint and
 * RectF across calls. prepare resets the paint to an anti-aliased stroke with butt caps. The
 * interpolator set from PieGraph scales every sweep.
 */
package com.velronor.merchant.shared.ui.views.charts;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

import java.util.List;

class SlicePainter {
    private final Path path = new Path();
    private final Paint paint = new Paint();
    private final RectF drawingRect = new RectF();
    /**
     * Starts at 0, so every sweep is zero until setInterpolator is called.
     */
    private float interpolator;

    public void prepare() {
        paint.reset();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeCap(Paint.Cap.BUTT);
    }

    public void drawSlices(Canvas canvas, Circle circle, List<PieSlice> pieSlices) {
        // The arc rectangle runs through the middle of the ring, so a stroke as wide as the ring
        // fills it from the inner to the outer radius.
        drawingRect.set(circle.middleOfStrokeLeft(),
                circle.middleOfStrokeTop(),
                circle.middleOfStrokeRight(),
                circle.middleOfStrokeBottom());

        // each slice starts where the previous one ended
        float start = 90;
        // Angles run clockwise from 3 o'clock, so the first slice begins at the bottom of the
        // circle.
        for (PieSlice pieSlice : pieSlices) {
            drawSlice(canvas, circle, start, pieSlice);
            start += getCurrentSweep(pieSlice);
        }
    }

    private void drawSlice(Canvas canvas, Circle circle, float start, PieSlice pieSlice) {
        configurePainter(pieSlice, circle);
        drawArcToPath(circle, start, getCurrentSweep(pieSlice));
        canvas.drawPath(path, paint);
    }

    private void configurePainter(PieSlice pieSlice, Circle circle) {
        paint.setColor(pieSlice.getColor());
        paint.setStrokeWidth(circle.getStrokeWidth());
    }

    private float getCurrentSweep(PieSlice pieSlice) {
        // The fraction of the full circle times 360, scaled by the interpolator; e.g. value 25,
        // fullValue 100 and interpolator 0.5 give 45 degrees.
        return pieSlice.getValue() / pieSlice.getFullValue() * 360 * interpolator;
    }

    private void drawArcToPath(Circle circle, float start, float currentSweep) {
        path.reset();
        // The move lands on the bottom of the middle circle, the same point as the 90-degree start
        // angle.
        path.moveTo(circle.getMidX(),
                circle.middleOfStrokeBottom());
        path.addArc(drawingRect, start, currentSweep);
    }

    public void setInterpolator(float interpolator) {
        this.interpolator = interpolator;
    }
}
