/*
 * Shared base for fragments that show a camera preview for scanning. onCreateView keeps the screen
 * on and creates the InactivityTimer. Subclasses call attemptToStartCamera, which calls
 * prepareCamera only if canTryToStartCamera allows it. prepareCamera asks Dexter for the CAMERA
 * permission, and on a grant it builds a fresh CameraManager and gives it to the viewfinder.
 * Subclasses then pass a surface holder to initCamera, which opens the driver over the
 * layoutedViewInfo rectangle and creates the CapturingMessagesHandler. pauseCamera undoes this by
 * quitting the handler, pausing the timer and closing the manager.
 */
package com.velronor.merchant.redeem.by_scan;

import android.Manifest;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageButton;

import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;

import butterknife.BindView;

import com.velronor.merchant.redeem.PermissionHandler;
import com.velronor.merchant.redeem.by_scan.camera.CameraManager;
import com.velronor.merchant.redeem.by_scan.camera.HardwareCamera;
import com.velronor.merchant.redeem.by_scan.camera.PlanarYUVLuminanceSourceFactory;
import com.velronor.merchant.shared.inject.base.InjectedFragment;
import com.velronor.merchant.shared.ui.Alerts;
import com.velronor.merchant.shared.utils.DisplayUtil;
import com.velronor.redemption.R;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.single.PermissionListener;

import javax.inject.Inject;

import de.greenrobot.event.EventBus;
import de.jodamob.android.logging.Log;

import java.io.IOException;
import java.util.Collections;

/**
 * This view handles camera usage. Must be subclassed to say
 * how to initCamera from camera surface changes
 */
public abstract class CameraBaseFragment extends InjectedFragment {

    @BindView(R.id.preview_view)
    SurfaceView surfaceView;

    @Inject
    PlanarYUVLuminanceSourceFactory planarYUVFactory;
    @Inject
    EventBus eventBus;
    @Inject
    protected Alerts alerts;
    @Inject
    HardwareCamera camera;
    @Inject
    DisplayUtil displayUtil;
    @Inject
    protected PermissionHandler permissionHandler;

    @BindView(R.id.viewfinder_view)
    protected ViewfinderView viewfinderView;
    @BindView(R.id.flash_button)
    ImageButton imageButton;

    /**
     * Subclasses fill this from the laid-out view, and openDriverSafely passes its left, top,
     * width and height as the preview area.
     */
    protected final LayoutedViewSize layoutedViewInfo = new LayoutedViewSize();

    /**
     * Set only after openDriver has succeeded. quitHandler clears it, and both pauseCamera and a
     * new permission grant call quitHandler.
     */
    private CapturingMessagesHandler handler;

    /**
     * Null until the camera permission is granted and again after closeCameraManager, so
     * toggleFlash and initCamera check it before use.
     */
    private CameraManager cameraManager;
    protected InactivityTimer inactivityTimer;
    /**
     * Stays true until the first call to canTryToStartCamera consumes it.
     */
    private boolean firstStart = true;

    CameraBaseFragment() {
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        setScreenOnFlag();
        // A timer only exists once a view has been created, so pauseCamera and onDestroy read a
        // null timer as "no view yet".
        inactivityTimer = new InactivityTimer(getActivity());
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onPause() {
        // The camera is released before the rest of the pause runs.
        pauseCamera();
        super.onPause();
    }

    /**
     * The first start is always allowed; later starts only while
     * the camera permission may still be asked for.
     */
    @CallSuper
    protected boolean canTryToStartCamera() {
        // This check changes state: the first call returns true and clears the flag. After that,
        // the result depends only on whether the permission handler still allows asking for
        // CAMERA.
        if (isFirstStart()) {
            firstStart = false;
            return true;
        } else {
            return !permissionHandler.shouldNeverRetryForPermission(getActivity(), Manifest.permission.CAMERA);
        }
    }


    boolean isFirstStart() {
        return firstStart;
    }

    @Override
    public void onDestroyView() {
        removeScreenOnFlag();
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        // Still null when the view was never created, as in pauseCamera.
        if (inactivityTimer != null) {
            inactivityTimer.shutdown();
        }
        super.onDestroy();
    }

    /**
     * Close camera-related things opened at {@link #prepareCamera()}
     * <p/>
     * This is called when fragment is paused.
     */
    protected void pauseCamera() {
        if (inactivityTimer != null) {
            quitHandler();
            inactivityTimer.onPause();
            closeCameraManager();
        }
    }

    /**
     * Call this method at lifecycle (resume, start)
     * to start when it's possible to start.
     */
    protected void attemptToStartCamera() {
        if (canTryToStartCamera()) {
            prepareCamera();
        }
    }

    /**
     * Start camera related stuff, e.g. listening to receive preview frames.
     * <p/>
     * Be careful not to leave open connections when closing fragments.
     * Close connection opened here by calling {@link #pauseCamera() pauseCamera()}
     * at lifecycle, e.g. call it on onPause());
     */
    @CallSuper
    protected void prepareCamera() {
        // Dexter reports the result through the listener, possibly after this method has returned,
        // so a subclass that continues straight after super.prepareCamera may find cameraManager
        // still null.
        Dexter.withActivity(getActivity())
                .withPermission(Manifest.permission.CAMERA)
                .withListener(new PermissionListener() {
                    @Override
                    public void onPermissionGranted(PermissionGrantedResponse response) {
                        // Any earlier manager is closed first, so a repeated grant does not leave
                        // the old driver open. The new manager uses the display of the current
                        // view.
                        closeCameraManager();
                        cameraManager = new CameraManager(
                                camera, displayUtil, displayUtil.getDisplay(getView()));
                        viewfinderView.setCameraManager(cameraManager);
                        // A handler built around the old manager is dropped; initCamera creates
                        // the new one when the driver opens.
                        quitHandler();
                        inactivityTimer.onResume();
                    }

                    @Override
                    public void onPermissionDenied(PermissionDeniedResponse response) {
                        // The single denied permission name is passed as a one-element list.
                        permissionHandler.handleDenieds(Collections.singletonList(response.getPermissionName()));
                    }

                    @Override
                    public void onPermissionRationaleShouldBeShown(
                            PermissionRequest permission, PermissionToken token) {
                        // The permission handler now owns the token, and the Dexter request stays
                        // pending until the token is continued or cancelled.
                        permissionHandler.askToRetry(getActivity(), token);
                    }
                }).check();
    }

    /**
     * Passed as the first argument to openDriver, so it selects which camera is opened.
     */
    protected abstract boolean useBackCamera();

    protected void toggleFlash() {
        if (cameraManager != null) {
            // toggleTorch returns the new torch state, and the flash button icon follows it.
            // Without a manager the button does nothing.
            boolean pressed = cameraManager.toggleTorch();
            updateState(pressed);
        }
    }

    protected void closeCameraManager() {
        if (cameraManager != null) {
            cameraManager.closeDriver();
            // Nulling the field after closing makes repeated calls do nothing.
            cameraManager = null;
        }
    }

    protected void quitHandler() {
        if (handler != null) {
            handler.quitSynchronously();
            // Clearing the field lets createHandlerStartPreview build a new handler on the next
            // successful open.
            handler = null;
        }
    }

    protected void setScreenOnFlag() {
        // The activity or its window can be missing when the fragment is not attached, and then
        // the flag is skipped.
        if (getActivity() != null && getActivity().getWindow() != null) {
            getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
    }

    protected void removeScreenOnFlag() {
        getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    protected void initCamera(SurfaceHolder surfaceHolder) {
        // The manager exists only after the permission grant, so a surface that arrives before the
        // grant is only logged.
        if (surfaceHolder == null || this.cameraManager == null) {
            Log.wtf("camera", "No surfaceHolder or cameraManager");
            return;
        }

        // An already open driver is not opened a second time.
        if (this.cameraManager.isOpen()) {
            Log.w("camera", "initCamera() while already open -- late SurfaceView callback?");
            return;
        }

        openDriverSafely(surfaceHolder);
    }

    private void displayFrameworkBugMessage() {
        alerts.showToast(R.string.redemption_redemption_scan_camera_error);
    }

    protected void openDriverSafely(SurfaceHolder holder) {
        try {
            // For example, a view laid out at left 0, top 120, width 1080 and height 1500 passes
            // exactly those four numbers.
            cameraManager.openDriver(useBackCamera(), holder,
                    layoutedViewInfo.left, layoutedViewInfo.top,
                    layoutedViewInfo.width, layoutedViewInfo.height);
            // The handler is created only when openDriver did not throw.
            createHandlerStartPreview();
        } catch (IOException ioe) {
            Log.w("camera", ioe);
            displayFrameworkBugMessage();
        } catch (RuntimeException e) {
            Log.wtf("camera", "Unexpected error initializing camera", e);
            displayFrameworkBugMessage();
        }
    }

    private void createHandlerStartPreview() {
        // A handler that already exists is kept, and a new one is given the application context
        // instead of the activity.
        if (handler == null) {
            handler = new CapturingMessagesHandler(inactivityTimer, viewfinderView,
                    getActivity().getApplicationContext(),
                    eventBus, planarYUVFactory, cameraManager);
        }
    }

    private void updateState(boolean pressed) {
        imageButton.setImageResource(pressed ? R.drawable.icon_flash_on : R.drawable.icon_flash_off);
    }
}
