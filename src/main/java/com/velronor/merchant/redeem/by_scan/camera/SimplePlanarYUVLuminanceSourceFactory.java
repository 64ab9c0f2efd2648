/*
 * Wraps the frame bytes in a ZXing PlanarYUVLuminanceSource cropped to the framing rectangle,
 * unmirrored. When ZXing rejects the crop for not fitting inside the frame, null is returned
 * instead of the exception.
 */
package com.velronor.merchant.redeem.by_scan.camera;

import android.graphics.Rect;

import com.google.zxing.PlanarYUVLuminanceSource;

public class SimplePlanarYUVLuminanceSourceFactory implements PlanarYUVLuminanceSourceFactory {
    @Override
    public PlanarYUVLuminanceSource buildLuminanceSource(Rect framingRect, byte[] bytes, int width, int height) {
        try {
            return new PlanarYUVLuminanceSource(bytes, width, height, framingRect.left, framingRect.top,
                    framingRect.width(), framingRect.height(), false);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }
}
