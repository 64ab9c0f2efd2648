package com.velronor.merchant.impactreport.chart;

import com.velronor.merchant.mlsnotifications.models.ChartSample;

import java.util.List;

/**
 * abstract class that provides an abstraction over chart sample data and allows custom implementations
 */
public abstract class ChartAdapter {

    // total number of samples
    public abstract int count();

    // sample at index from 0 to (total number -1)
    public abstract ChartSample get(int index);


    // range of the sample values
    public abstract int getSampleRange();

    // label order from top to bottom, or NULL to use default
    public List<String> getYAxisLabels() {
        return null;
    }

    // additional X axis label or NULL
    public String getXAxisLabel() {
        return null;
    }

    /**
     * Returns false unless a subclass overrides it; nothing here derives it from the samples.
     */
    public boolean noSales() {
        return false;
    }
}
