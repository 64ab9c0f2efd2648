/*
 * Holds the pie's size settings and decides at draw time whether the ring must thin out or the
 * center label must go. PieGraph compares getMinSpaceForGraph with the available width.
 * reduceThicknessOrHideLabel then writes overridingThickness and hideCenterLabel, which Circle and
 * CenterLabelPainter read.
 */
package com.velronor.merchant.shared.ui.views.charts;

class PieAttributes {
    /**
     * Thickness actually used for drawing; it starts equal to thickness and changes only through
     * reduceThicknessOrHideLabel or its setter.
     */
    private float overridingThickness;
    private boolean hideCenterLabel;

    private float thickness;
    private int padding;
    private float borderThickness;
    private float textSize;

    PieAttributes(float thickness, float borderThickness, int padding, float textSize) {
        this.thickness = thickness;
        this.overridingThickness = this.thickness;
        this.padding = padding;
        this.borderThickness = borderThickness;
        this.textSize = textSize;
    }

    public PieAttributes() {
        // Everything is zero here, so the minimum space is 0 and any positive width keeps the
        // label visible.
        this(0f,0f,0,0f);
    }

    public float getThickness() {
        return thickness;
    }

    public float getBorderThickness() {
        return borderThickness;
    }

    public float getTextSize() {
        return textSize;
    }

    public float getOverridingThickness() {
        return overridingThickness;
    }

    public void setOverridingThickness(float overridingThickness) {
        this.overridingThickness = overridingThickness;
    }

    public void setHideLabel(boolean hideCenterLabel) {
        this.hideCenterLabel = hideCenterLabel;
    }

    public boolean isHideCenterLabel() {
        return hideCenterLabel;
    }

    /**
     * Ring thickness plus both borders plus room for 3.5 text heights.
     */
    public float getMinSpaceForGraph() {
        return getPieSpace() + getTextSize() * 3.5f;
    }

    private float getPieSpace() {
        return getThickness() + getBorderThickness() * 2f;
    }

    private float getMinimumSizeForPieCircle(){
        return getThickness() / 4f;
    }

    /**
     * With thickness 20, border 2 and text 10 (pieSpace 24, minSpace 59): width 50 gives 15, above
     * 5, so the overriding thickness becomes 15 and the label shows. Width 30 gives -5, so
     * thickness is restored and the label hidden.
     */
    public void reduceThicknessOrHideLabel(float innerWidth){
        // The border terms cancel, so this is innerWidth minus 3.5 × textSize; e.g. 50 − 35 = 15.
        float newPieThickness = getPieSpace() - (getMinSpaceForGraph() - innerWidth);

        if (newPieThickness > getMinimumSizeForPieCircle()){
            setOverridingThickness(newPieThickness);
            setHideLabel(false);
        } else {
            setOverridingThickness(getThickness());
            setHideLabel(true);
        }
    }
}
