/*
 * Answers display questions for the camera screen: orientation from the configuration read at
 * construction, the display a view belongs to, and the rotation to apply to a camera preview.
 * getCameraRotation turns the default display's Surface rotation into degrees. It then corrects
 * that value for the camera's mounting orientation and facing, read through the legacy Camera API.
 */
package com.velronor.merchant.shared.utils;

import android.content.res.Configuration;
import android.content.res.Resources;
import android.hardware.Camera;
import android.view.Display;
import android.view.Surface;
import android.view.View;
import android.view.WindowManager;

import com.velronor.merchant.redeem.by_scan.camera.CameraWithId;

public class DisplayUtil {
    /**
     * Read once in the constructor; isPortrait checks this object.
     */
    private final Configuration configuration;
    private final WindowManager windowManager;

    public DisplayUtil(Resources resources, WindowManager windowManager) {
        this.configuration = resources.getConfiguration();
        this.windowManager = windowManager;
    }

    public boolean isPortrait() {
        return configuration.orientation == Configuration.ORIENTATION_PORTRAIT;
    }

    public int getCameraRotation(CameraWithId camera) {
        int rotationInDegrees = getRotationInDegrees();

        return verifyForCameryType(camera.getId(), rotationInDegrees);
    }

    /**
     * Return the display that the view is attached to.
     */
    public Display getDisplay(View v) {
        final Display display;

        // Falls back to the default display below API 17 or when no view is given.
        if (AndroidVersions.isMinJellyBeanMR1() && v != null) {
            display = v.getDisplay();
        } else {
            display = windowManager.getDefaultDisplay();
        }
        return display;
    }

    int getRotationInDegrees() {
        int rotation = windowManager.getDefaultDisplay().getRotation();

        return getAsDegreesForPortrait(rotation);
    }

    private int verifyForCameryType(int cameraId, float rotationInDegrees) {
        Camera.CameraInfo rotation = getCameraInfo(cameraId);

        if (rotation.facing == Camera.CameraInfo.CAMERA_FACING_FRONT){
            // Front cameras are mirrored, so the two angles add and the result is inverted; e.g.
            // orientation 270 with display 90 gives 0.
            return (360 - (int) ((rotation.orientation + rotationInDegrees) % 360)) % 360;
        } else {
            // Back cameras subtract; adding 360 keeps the remainder non-negative, e.g. orientation
            // 90 with display 270 gives 180.
            return (int) ((rotation.orientation - rotationInDegrees + 360) % 360);
        }
    }

    private Camera.CameraInfo getCameraInfo(int cameraId) {
        Camera.CameraInfo camInfo = new Camera.CameraInfo();
        Camera.getCameraInfo(cameraId, camInfo);
        return camInfo;
    }

    private int getAsDegreesForPortrait(int value) {
        switch (value)
        {
            case Surface.ROTATION_90:
                return 90;
            case Surface.ROTATION_180:
                return 180;
            case Surface.ROTATION_270:
                return 270;
            // Unknown values fall through to 0 together with ROTATION_0.
            case Surface.ROTATION_0:
            default:
                return 0;
        }
    }
}
