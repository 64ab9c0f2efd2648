/*
 * Supplies impact samples to a bar chart. It copies the given list and uses its largest value as
 * the chart's range. The right-side labels combine each sample's compact formatted value with that
 * sample's own label text.
 */
package com.velronor.merchant.impactreport.chart;

import com.velronor.merchant.mlsnotifications.models.ChartSample;
import com.velronor.merchant.shared.utils.NumberFormatter;

import java.util.ArrayList;
import java.util.List;

public class ImpactBarChartAdapter extends ChartAdapter {

    private final List<ChartSample.ImpactSample> samples = new ArrayList<ChartSample.ImpactSample>();

    private int max;
    private NumberFormatter numberFormatter;

    public ImpactBarChartAdapter(NumberFormatter numberFormatter, List<ChartSample.ImpactSample> dailySamples) {
        samples.addAll(dailySamples);
        this.numberFormatter = numberFormatter;
        // max starts at 0, so an empty list or one with only negative values gives a range of 0.
        // For example, values 3, 12 and 7 give 12.
        initMaxValueAndSamples(dailySamples);
    }

    private void initMaxValueAndSamples(List<ChartSample.ImpactSample> dailySamples) {
        for (ChartSample.ImpactSample sample : dailySamples) {
            final int sampleValue = sample.getValue();
            if (max < sampleValue) {
                max = sampleValue;
            }
        }
    }

    @Override
    public int count() {
        return samples.size();
    }

    @Override
    public ChartSample get(int index) {
        return samples.get(index);
    }

    @Override
    public int getSampleRange() {
        return max;
    }

    // one label per sample: the formatted value followed by the sample's right label
    public List<String> getRightLabels() {
        final List<String> labels = new ArrayList<String>();
        for (final ChartSample.ImpactSample sample : samples) {
            // The labels line up with get(index), since both read the same copied list in the same
            // order.
            labels.add(numberFormatter.formatIntoK(sample.getValue())+ " " + sample.getRightLabel1());
        }
        return labels;
    }
}
