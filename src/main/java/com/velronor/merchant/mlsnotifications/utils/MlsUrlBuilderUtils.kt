/*
 * Builds square PNG image URLs from a prefix. The size comes either from a dimension resource or
 * from a fixed 24 dp size converted by screen density.
 */
package com.velronor.merchant.mlsnotifications.utils

import android.content.res.Resources
import android.util.DisplayMetrics

import com.velronor.redemption.R

private const val MLS_BAR_CHART_IMAGE_SIZE_DP = 24f

fun buildSmallUrl(resources: Resources, url: String): String =
    buildUrl(url, getSize("small", resources))

fun buildMlsBarChartUrl(url: String, metrics: DisplayMetrics): String =
    buildUrl(url, getMlsBarChartSizePixels(metrics))

private fun buildUrl(urlPrefix: String, dimension: Int) =
    StringBuilder().also {
        if (!urlPrefix.startsWith("http"))
            it.append("https://")
        it.append("$urlPrefix/v1/t${dimension}x${dimension}.png")
    }.toString()

/**
 * Any size name other than medium or large falls back to the small dimension.
 */
fun getSize(size: String, resources: Resources) = when (size) {
    "small" -> resources.getDimensionPixelSize(R.dimen.mls_image_size_small)
    "medium" -> resources.getDimensionPixelSize(R.dimen.mls_image_size_medium)
    "large" -> resources.getDimensionPixelSize(R.dimen.mls_image_size_large)
    else -> resources.getDimensionPixelSize(R.dimen.mls_image_size_small)
}

fun getMlsBarChartSizePixels(metrics: DisplayMetrics) =
    metrics.convertDpToPixel(MLS_BAR_CHART_IMAGE_SIZE_DP)

@Suppress("DEPRECATION")
private fun DisplayMetrics.convertDpToPixel(dp:Float): Int {
    // Scale is densityDpi over the 160 dpi default, so at 480 dpi the 24 dp chart image becomes 72
    // pixels, with fractions truncated by toInt.
    val scale = this.densityDpi.toFloat() / DisplayMetrics.DENSITY_DEFAULT
    return (dp * scale).toInt()
}
