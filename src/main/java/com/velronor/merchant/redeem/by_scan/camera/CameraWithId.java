package com.velronor.merchant.redeem.by_scan.camera;

import android.hardware.Camera;

/**
 * An opened camera together with the id it was opened with, which the display rotation needs to
 * look up the camera's mounting.
 */
public class CameraWithId {
    private final Camera camera;
    private final int id;

    public CameraWithId(Camera camera, int id) {
        this.camera = camera;
        this.id = id;
    }

    public Camera getCamera() {
        return camera;
    }

    public int getId() {
        return id;
    }

    public Camera.Parameters getParameters() {
        return camera.getParameters();
    }
}
