package com.velronor.merchant.redeem.by_scan.camera;

import android.graphics.Point;
import android.graphics.Rect;
import android.hardware.Camera;

import java.util.List;

/**
 * Picks the preview size closest to the area the preview is shown in.
 */
final class PreviewSizeCalculator {

    private PreviewSizeCalculator() {
    }

    /**
     * Camera preview sizes are always given in landscape, so a portrait area is compared with its
     * sides swapped. The size with the smallest summed difference of both sides wins, for example
     * 640x480 for a 600x450 area. Without a list of supported sizes the current preview size is
     * kept.
     */
    static Point findBestPreviewSizeValue(Camera.Parameters parameters, Rect screenResolution) {
        int screenLong = Math.max(screenResolution.width(), screenResolution.height());
        int screenShort = Math.min(screenResolution.width(), screenResolution.height());

        List<Camera.Size> sizes = parameters.getSupportedPreviewSizes();
        Camera.Size best = parameters.getPreviewSize();
        if (sizes != null) {
            int bestDiff = Integer.MAX_VALUE;
            for (Camera.Size size : sizes) {
                int diff = Math.abs(size.width - screenLong) + Math.abs(size.height - screenShort);
                if (diff < bestDiff) {
                    bestDiff = diff;
                    best = size;
                }
            }
        }
        return best == null ? null : new Point(best.width, best.height);
    }
}
