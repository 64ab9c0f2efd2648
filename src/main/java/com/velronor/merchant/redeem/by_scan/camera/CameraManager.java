package com.velronor.merchant.redeem.by_scan.camera;

import android.graphics.ImageFormat;
import android.graphics.Point;
import android.graphics.Rect;
import android.hardware.Camera;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.SurfaceHolder;

import com.velronor.merchant.shared.utils.DisplayUtil;

import java.io.IOException;
import java.util.List;

/**
 * Drives one camera for scanning: opens it on a SurfaceHolder, runs the preview and the torch,
 * hands single preview frames to a Handler and knows where the framing rectangle lies on screen
 * and in the preview frame. Every method may be called before the driver is open or after it is
 * closed; it then does nothing.
 */
public class CameraManager {

    private static final int MIN_FRAME_DP = 160;
    private static final int MAX_FRAME_WIDTH_DP = 600;
    private static final int MAX_FRAME_HEIGHT_DP = 400;

    private final HardwareCamera hardwareCamera;
    private final DisplayUtil displayUtil;
    private final Display display;
    private final Resolutions resolutions = new Resolutions();
    private final OneShotPreviewCallback previewCallback = new OneShotPreviewCallback();

    private CameraWithId camera;
    private boolean previewing;
    private boolean torchOn;
    private Rect framingRect;
    private Rect framingRectInPreview;

    public CameraManager(HardwareCamera hardwareCamera, DisplayUtil displayUtil, Display display) {
        this.hardwareCamera = hardwareCamera;
        this.displayUtil = displayUtil;
        this.display = display;
    }

    public synchronized boolean isOpen() {
        return camera != null;
    }

    /**
     * Opens the back or front camera, unless one is open already, and shows its preview on the
     * holder. The area given in screen coordinates is where the preview is laid out; the preview
     * size and the framing rectangles follow from it.
     */
    public synchronized void openDriver(boolean useBackCamera, SurfaceHolder holder,
                                        int left, int top, int width, int height) throws IOException {
        if (camera == null) {
            CameraWithId opened = hardwareCamera.open(useBackCamera);
            if (opened == null) {
                throw new IOException("No camera to open");
            }
            camera = opened;
        }
        camera.getCamera().setPreviewDisplay(holder);
        resolutions.init(camera, left, top, width, height);
        configure();
        framingRect = null;
        framingRectInPreview = null;
    }

    private void configure() {
        Camera.Parameters parameters = camera.getParameters();
        if (!resolutions.isZero()) {
            resolutions.applyPreviewSize(parameters);
        }
        parameters.setPreviewFormat(ImageFormat.NV21);
        List<String> focusModes = parameters.getSupportedFocusModes();
        if (focusModes != null && focusModes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
            parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
        }
        camera.getCamera().setParameters(parameters);
        if (!resolutions.isZero()) {
            resolutions.postUpdate(camera.getParameters());
        }
        camera.getCamera().setDisplayOrientation(displayUtil.getCameraRotation(camera));
    }

    /**
     * Stops the preview and releases the camera; the torch goes off with it.
     */
    public synchronized void closeDriver() {
        if (camera != null) {
            stopPreview();
            camera.getCamera().release();
            camera = null;
            torchOn = false;
            framingRect = null;
            framingRectInPreview = null;
        }
    }

    public synchronized void startPreview() {
        if (camera != null && !previewing) {
            camera.getCamera().startPreview();
            previewing = true;
        }
    }

    /**
     * Also drops a frame request still pending, so no frame arrives after this.
     */
    public synchronized void stopPreview() {
        if (camera != null && previewing) {
            camera.getCamera().setOneShotPreviewCallback(null);
            previewCallback.setHandler(null, 0);
            camera.getCamera().stopPreview();
            previewing = false;
        }
    }

    /**
     * The next preview frame goes to the handler as a message with the given what, the frame
     * width in arg1, its height in arg2 and the NV21 bytes in obj. One request gives one frame.
     */
    public synchronized void requestPreviewFrame(Handler handler, int message) {
        if (camera != null && previewing) {
            previewCallback.setHandler(handler, message);
            camera.getCamera().setOneShotPreviewCallback(previewCallback);
        }
    }

    /**
     * Switches the torch on or off and returns whether it is on now. A camera without a torch
     * stays off.
     */
    public synchronized boolean toggleTorch() {
        if (camera != null) {
            Camera.Parameters parameters = camera.getParameters();
            String mode = torchOn ? Camera.Parameters.FLASH_MODE_OFF : Camera.Parameters.FLASH_MODE_TORCH;
            List<String> flashModes = parameters.getSupportedFlashModes();
            if (flashModes != null && flashModes.contains(mode)) {
                parameters.setFlashMode(mode);
                camera.getCamera().setParameters(parameters);
                torchOn = !torchOn;
            }
        }
        return torchOn;
    }

    /**
     * The rectangle to scan in, in the coordinates of the laid-out preview area: centered, three
     * quarters of each side, kept between 160 dp and 600 dp wide and 160 dp and 400 dp high. Null
     * while no driver is open.
     */
    public synchronized Rect getFramingRect() {
        if (framingRect == null && camera != null && !resolutions.isZero()) {
            int screenWidth = resolutions.getScreenWidth();
            int screenHeight = resolutions.getScreenHeight();
            float density = getDensity();
            int width = Math.min(clamp(screenWidth * 3 / 4, density, MAX_FRAME_WIDTH_DP), screenWidth);
            int height = Math.min(clamp(screenHeight * 3 / 4, density, MAX_FRAME_HEIGHT_DP), screenHeight);
            int left = (screenWidth - width) / 2;
            int top = (screenHeight - height) / 2;
            framingRect = new Rect(left, top, left + width, top + height);
        }
        return framingRect;
    }

    /**
     * The framing rectangle scaled into the preview frame the decoder reads. In portrait that
     * frame is rotated before decoding, so its width is the camera's preview height.
     */
    public synchronized Rect getFramingRectInPreview() {
        if (framingRectInPreview == null) {
            Rect frame = getFramingRect();
            if (frame == null) {
                return null;
            }
            Point cameraResolution = resolutions.getCameraResolution();
            boolean portrait = displayUtil.isPortrait();
            int previewWidth = portrait ? cameraResolution.y : cameraResolution.x;
            int previewHeight = portrait ? cameraResolution.x : cameraResolution.y;
            int screenWidth = resolutions.getScreenWidth();
            int screenHeight = resolutions.getScreenHeight();
            framingRectInPreview = new Rect(
                    frame.left * previewWidth / screenWidth,
                    frame.top * previewHeight / screenHeight,
                    frame.right * previewWidth / screenWidth,
                    frame.bottom * previewHeight / screenHeight);
        }
        return framingRectInPreview;
    }

    private float getDensity() {
        if (display == null) {
            return 1f;
        }
        DisplayMetrics metrics = new DisplayMetrics();
        display.getMetrics(metrics);
        return metrics.density;
    }

    private static int clamp(int size, float density, int maxDp) {
        return Math.max(Math.min(size, (int) (maxDp * density)), (int) (MIN_FRAME_DP * density));
    }

    /**
     * Hands one frame to the handler set last, then forgets it until the next request.
     */
    private final class OneShotPreviewCallback implements Camera.PreviewCallback {
        private Handler handler;
        private int message;

        synchronized void setHandler(Handler handler, int message) {
            this.handler = handler;
            this.message = message;
        }

        @Override
        public void onPreviewFrame(byte[] data, Camera camera) {
            Handler target;
            int what;
            synchronized (this) {
                target = handler;
                what = message;
                handler = null;
            }
            Point resolution = resolutions.getCameraResolution();
            if (target != null && resolution != null) {
                target.obtainMessage(what, resolution.x, resolution.y, data).sendToTarget();
            }
        }
    }
}
