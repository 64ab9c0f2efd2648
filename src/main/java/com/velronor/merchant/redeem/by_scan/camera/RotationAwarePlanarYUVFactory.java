/*
 * Wraps another luminance-source factory. In portrait it rotates the frame's luminance plane a
 * quarter turn and swaps width and height before delegating; otherwise it passes the frame
 * through. A null framing rectangle returns null.
 */
package com.velronor.merchant.redeem.by_scan.camera;

import android.graphics.Rect;

import com.google.zxing.PlanarYUVLuminanceSource;
import com.velronor.merchant.shared.utils.DisplayUtil;

public class RotationAwarePlanarYUVFactory implements PlanarYUVLuminanceSourceFactory {
    private final DisplayUtil displayUtil;
    private final PlanarYUVLuminanceSourceFactory planarYUVFactory;

    public RotationAwarePlanarYUVFactory(DisplayUtil displayUtil, PlanarYUVLuminanceSourceFactory factory) {
        this.displayUtil = displayUtil;
        planarYUVFactory = factory;
    }

    @Override
    public PlanarYUVLuminanceSource buildLuminanceSource(Rect framingRect, byte[] bytes, int width, int height) {
        if (framingRect == null) {
            return null;
        }

        byte[] readBytes = bytes;
        int readWidth = width;
        int readHeight = height;

        if (displayUtil.isPortrait()) {
            readBytes = buildToRead(bytes, width, height);
            int tmp = width;
            readWidth = height;
            readHeight = tmp;
        }

        return planarYUVFactory.buildLuminanceSource(framingRect, readBytes, readWidth, readHeight);
    }

    private byte[] buildToRead(byte[] bytes, int width, int height) {
        // Pixel (x, y) moves to row x, column height-1-y, a clockwise turn. With width 3 and
        // height 2, byte 3 (x=0, y=1) lands at index 0. Bytes past width*height are not copied and
        // stay zero.
        byte[] rotated = new byte[bytes.length];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++)
                rotated[x * height + height - y - 1] = bytes[x + y * width];
        }
        return rotated;
    }
}
