package com.velronor.merchant.redeem.by_scan.camera;

import android.hardware.Camera;

/**
 * Access to the device cameras through android.hardware.Camera: which ones exist and opening the
 * back or the front one.
 */
public class HardwareCamera {

    private static final int NO_CAMERA = -1;

    public boolean hasBackCamera() {
        return findCameraId(Camera.CameraInfo.CAMERA_FACING_BACK) != NO_CAMERA;
    }

    /**
     * Opens the back or the front camera. When the asked one is missing, the first camera there is
     * is opened instead; null when the device has no camera at all.
     */
    public CameraWithId open(boolean backCamera) {
        int id = findCameraId(backCamera ? Camera.CameraInfo.CAMERA_FACING_BACK : Camera.CameraInfo.CAMERA_FACING_FRONT);
        if (id == NO_CAMERA && Camera.getNumberOfCameras() > 0) {
            id = 0;
        }
        if (id == NO_CAMERA) {
            return null;
        }
        return new CameraWithId(Camera.open(id), id);
    }

    private int findCameraId(int facing) {
        Camera.CameraInfo info = new Camera.CameraInfo();
        for (int id = 0; id < Camera.getNumberOfCameras(); id++) {
            Camera.getCameraInfo(id, info);
            if (info.facing == facing) {
                return id;
            }
        }
        return NO_CAMERA;
    }
}
