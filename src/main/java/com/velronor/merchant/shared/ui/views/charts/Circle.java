/*
 * Computes the ring geometry for the pie from the view's measured size. prepare must run before
 * any getter, because it sets the center, outer radius and inner radius that every other method
 * derives from.
 */
package com.velronor.merchant.shared.ui.views.charts;

class Circle {
    private float midX;
    private float midY;
    private float radius;
    private float innerRadius;
    private float padding;

    private static float asRadius(float width, float height, float padding) {
        return Math.min(width, height) - padding;
    }

    /**
     * Example: 200×200 with an overriding thickness of 20 and zero padding gives mid 100, radius
     * 100 and inner radius 80, so the stroke width is 20.
     */
    void prepare(int measuredWidth, int measuredHeight, PieAttributes pieAttributes) {
        midX = measuredWidth / 2f;
        midY = measuredHeight / 2f;
        // The radius is the smaller half-dimension less padding, so the ring fits inside a view
        // that isn't square.
        radius = Circle.asRadius(midX, midY, this.padding);
        innerRadius = radius - pieAttributes.getOverridingThickness();
    }

    public float innerLeft() {
        return midX - innerRadius;
    }

    public float innerTop() {
        return midY - innerRadius;
    }

    public float innerRight() {
        return midX + innerRadius;
    }

    public float innerBottom() {
        return midY + innerRadius;
    }

    /**
     * The middleOfStroke bounds trace the circle through the middle of the ring, since a STROKE
     * paint straddles its path; in the example they span 10 to 190.
     */
    public float middleOfStrokeLeft() {
        return innerLeft() - getStrokeWidth() / 2f;
    }

    public float middleOfStrokeTop() {
        return innerTop() - getStrokeWidth() / 2f;
    }

    public float middleOfStrokeRight() {
        return innerRight() + getStrokeWidth() / 2f;
    }

    public float middleOfStrokeBottom() {
        return innerBottom() + getStrokeWidth() / 2f;
    }

    /**
     * Equals the overriding thickness that prepare subtracted.
     */
    public float getStrokeWidth() {
        return radius - innerRadius;
    }

    public float getMidX() {
        return midX;
    }

    public float getMidY() {
        return midY;
    }
}
