/*
 * Starts the camera on every resume for a fragment that is not hosted in a pager. prepareCamera
 * runs the base permission check and then registers a global layout listener. Once a layout pass
 * gives the view a size, the listener stores it in layoutedViewInfo and turns to the surface
 * holder. If the surface already exists, the camera is initialised at once. Otherwise a
 * SurfaceHolder callback waits for surfaceCreated. hasSurface tracks whether the surface exists;
 * it is reset when a view is created and when the surface is destroyed.
 */
package com.velronor.merchant.redeem.by_scan;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.SurfaceHolder;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import androidx.annotation.Nullable;

import de.jodamob.android.logging.Log;

/**
 * This view handles camera events, at least when visible to user.
 */
public abstract class CameraFragment extends CameraBaseFragment {

    /**
     * True between surfaceCreated and surfaceDestroyed. A new view brings a new surface, so
     * onCreateView resets it.
     */
    private boolean hasSurface;
    /**
     * A single instance is used so the same object can be both added and removed.
     */
    private final MySurfaceHolderCallback surfaceCallback = new MySurfaceHolderCallback();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        clearHasSurface();
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume tries again, subject to canTryToStartCamera.
        attemptToStartCamera();
    }

    @Override
    public void onPause() {
        // The callback is removed only while it is still waiting for a surface. Once a surface
        // exists it stays installed, so surfaceDestroyed can still clear hasSurface.
        removeSurfaceCallback();
        super.onPause();
    }

    /**
     * Starting the camera requires some layout information,
     * the wait for it to layout to init it.
     */
    @Override
    protected void prepareCamera() {
        super.prepareCamera();
        // This runs right after the permission request starts, so the layout can finish before the
        // grant. In that case the base initCamera logs the missing manager and returns.
        waitForLayoutedSizeToinitCamera(getView());
    }

    private void removeSurfaceCallback() {
        if (!hasSurface) {
            surfaceView.getHolder().removeCallback(surfaceCallback);
        }
    }

    private void initCamera() {
        // surfaceView is null once the views are unbound. The log records whether the activity is
        // also gone.
        if (surfaceView == null) {
            Log.wtf("CAM", "no surfaceview, destroyed? " + (getActivity() == null));
        } else {
            initSurfaceHolder();
        }
    }

    private void initSurfaceHolder() {
        final SurfaceHolder surfaceHolder = surfaceView.getHolder();
        if (hasSurface) {
            // The activity was paused but not stopped, so the surface still exists. Therefore
            // surfaceCreated() won't be called, so init the camera here.
            initCamera(surfaceHolder);
        } else {
            // Install the callback and wait for surfaceCreated() to init the camera.
            surfaceHolder.addCallback(surfaceCallback);
        }
    }

    protected void waitForLayoutedSizeToinitCamera(final View view) {
        Log.d("CAM", "added observer");
        // Each call adds a new listener, and each listener removes itself after it sees a size.
        view.getViewTreeObserver()
                .addOnGlobalLayoutListener(new MyOnGlobalLayoutListener(view));
    }

    protected static void removeOnGlobalLayoutListener(View view, ViewTreeObserver.OnGlobalLayoutListener listener) {
        view.getViewTreeObserver().removeOnGlobalLayoutListener(listener);
    }

    /**
     * Set up the SurfaceHolder to receive PreviewFrames.
     */
    private void initCameraIfSurface(SurfaceHolder holder) {
        // A null holder is only logged here; the base initCamera then rejects it.
        if (holder == null) {
            Log.e("camera", "*** WARNING *** surfaceCreated() gave us a null surface!");
        }
        // Guards against a second surfaceCreated initialising the camera twice.
        if (!hasSurface) {
            hasSurface = true;
            initCamera(holder);
        }
    }

    private void clearHasSurface() {
        hasSurface = false;
    }

    private class MySurfaceHolderCallback implements SurfaceHolder.Callback {
        @Override
        public void surfaceCreated(SurfaceHolder holder) {
            initCameraIfSurface(holder);
        }

        @Override
        public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) { }

        @Override
        public void surfaceDestroyed(SurfaceHolder holder) {
            clearHasSurface();
        }
    }

    private class MyOnGlobalLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
        private final View view;

        public MyOnGlobalLayoutListener(View view) {this.view = view;}

        @Override
        public void onGlobalLayout() {
            // The view is measured on every layout pass. For example, a first pass at 0 by 0 keeps
            // the listener, and the next pass that hasSize accepts removes it and starts the
            // camera.
            layoutedViewInfo.fromView(view);

            if (layoutedViewInfo.hasSize()) {
                removeOnGlobalLayoutListener(view, this);
                initCamera();
            }
        }
    }
}
