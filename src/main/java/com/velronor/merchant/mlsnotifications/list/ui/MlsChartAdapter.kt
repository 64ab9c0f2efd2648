/*
 * Adapts a list of bar samples to the chart, reporting their largest value as the sample range and
 * joining each sample's two right labels so their width can be measured.
 */
package com.velronor.merchant.mlsnotifications.list.ui

import com.velronor.merchant.impactreport.chart.ChartAdapter
import com.velronor.merchant.mlsnotifications.models.ChartSample
import com.velronor.merchant.mlsnotifications.models.ChartSample.MlsBarSample

class MlsChartAdapter(private val samples: List<MlsBarSample>) : ChartAdapter() {
    /**
     * Values 3, 10 and 7 give 10; an empty list gives 0.
     */
    private var max: Int = samples.map { it.value }.maxOrNull() ?: 0

    companion object {
        private const val MIN_RANGE = 20
    }

    override fun count(): Int {
        return samples.size
    }

    override fun get(index: Int): ChartSample {
        return samples[index]
    }

    override fun getSampleRange(): Int {
        return max
    }

    val rightLabels = samples.map { "${it.rightLabel1} ${it.rightLabel2}" }.takeIf { it.isNotEmpty() } ?: emptyList()
}
