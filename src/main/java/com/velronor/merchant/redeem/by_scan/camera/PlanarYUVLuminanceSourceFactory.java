package com.velronor.merchant.redeem.by_scan.camera;

import android.graphics.Rect;

import com.google.zxing.PlanarYUVLuminanceSource;

/**
 * Builds the luminance source the decoder reads from one preview frame, cropped to the framing
 * rect. Returns null when no source can be built, which the decoder counts as a failed frame.
 */
public interface PlanarYUVLuminanceSourceFactory {
    PlanarYUVLuminanceSource buildLuminanceSource(Rect framingRect, byte[] bytes, int width, int height);
}
