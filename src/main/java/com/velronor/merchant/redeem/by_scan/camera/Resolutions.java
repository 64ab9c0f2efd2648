/*
 * Holds the screen area and camera preview size used for scanning. init must run before the other
 * methods: until then both fields are null and isZero reports true. After init, applyPreviewSize
 * writes the chosen size into camera parameters, and postUpdate reconciles it with whatever size
 * the parameters then report.
 */
package com.velronor.merchant.redeem.by_scan.camera;

import android.graphics.Point;
import android.graphics.Rect;
import android.hardware.Camera;

import de.jodamob.android.logging.Log;

class Resolutions {
    private Rect screenResolution;
    private Point cameraResolution;

    public int getScreenWidth() {
        return screenResolution.width();
    }

    public int getScreenHeight() {
        return screenResolution.height();
    }

    public Rect getScreenResolution() {
        return screenResolution;
    }

    public Point getCameraResolution() {
        return cameraResolution;
    }

    void init(CameraWithId camera, int x, int y, int width, int height)
    {
        Camera.Parameters parameters = camera.getParameters();
        // Rect takes right and bottom edges, so the size is offset by x and y. For example, x=10,
        // y=20, width=100, height=50 gives Rect(10,20,110,70), whose width() is still 100.
        screenResolution = new Rect(x, y, width + x, height + y);
        Log.i("", "Screen resolution: " + screenResolution);
        cameraResolution = PreviewSizeCalculator.findBestPreviewSizeValue(parameters, screenResolution);
        Log.i("", "Camera resolution: " + cameraResolution);
    }

    public boolean isZero()
    {
        return cameraResolution == null ||
                screenResolution == null ||
                screenResolution.width() == 0 ||
                screenResolution.height() == 0;
    }

    public void applyPreviewSize(Camera.Parameters parameters) {
        parameters.setPreviewSize(cameraResolution.x, cameraResolution.y);
    }

    public void postUpdate(Camera.Parameters parameters) {
        Camera.Size afterSize = parameters.getPreviewSize();
        if (afterSize != null) {
            // The camera may silently pick another size; keep the one actually in use.
            if (cameraResolution.x != afterSize.width || cameraResolution.y != afterSize.height) {
                Log.w("", "Camera said it supported preview size " + cameraResolution.x + "x" +
                        cameraResolution.y + ", but after setting it, preview size is " +
                        afterSize.width + "x" + afterSize.height);
                // The Point is changed in place, so any caller already holding the object from
                // getCameraResolution sees the corrected size.
                cameraResolution.x = afterSize.width;
                cameraResolution.y = afterSize.height;
            }
        }
    }
}
