/*
 * Starts the camera on a pager page only while that page is both visible and resumed.
 * setUserVisibleHint and onResume both lead to tryPrepareCamera, which posts a DelayedPreparator
 * to run after 500 ms. The preparator calls attemptToStartCamera if the view and activity still
 * exist. prepareCamera enables the ResumeWatcher and asks for the permission. It then either
 * schedules another attempt while the view has no size, or hands the surface holder straight to
 * the base initCamera. Hiding the page pauses the camera and disables the watcher. The resumed and
 * visible flags are saved and restored with the instance state.
 */
package com.velronor.merchant.redeem.by_scan;

import android.os.Bundle;
import android.view.SurfaceHolder;

import de.jodamob.android.logging.Log;

/**
 * This view handles camera events, at least when visible to user.
 */
public abstract class CameraFragmentForViewPager extends CameraBaseFragment {
    private boolean resumed;
    private boolean isVisibleToUser;

    /**
     * Enabled with a CameraResumer in prepareCamera and disabled in pauseCamera. Its callback runs
     * attemptToStartCamera again.
     */
    ResumeWatcher resumeWatcher = new ResumeWatcher();

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        this.isVisibleToUser = isVisibleToUser;
        // Becoming visible starts the camera only if the page is also resumed, while becoming
        // hidden always pauses it.
        prepareOrPause(isVisibleToUser);
    }

    @Override
    public void onResume() {
        super.onResume();
        rememberResumed();
        tryPrepareCamera();
    }

    @Override
    public void onPause() {
        super.onPause();
        // The base onPause has already paused the camera before the flag is cleared.
        rememberPaused();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Values are taken from the bundle only when one exists. Otherwise the current field
        // values stay, which setUserVisibleHint may already have set before onCreate.
        resumed = savedInstanceState == null ? resumed : savedInstanceState.getBoolean("RESUMED");
        isVisibleToUser = savedInstanceState == null ? isVisibleToUser : savedInstanceState.getBoolean("VISIBLE");
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean("RESUMED", resumed);
        outState.putBoolean("VISIBLE", isVisibleToUser);
    }

    @Override
    protected void pauseCamera() {
        resumeWatcher.disable(getFragmentManager());
        super.pauseCamera();
    }

    @Override
    protected void prepareCamera() {
        resumeWatcher.enable(new CameraResumer(), surfaceView, getFragmentManager());
        super.prepareCamera();
        // the camera needs the view's size, so retry later while it has none
        if (isNotYetLayouted()) {
            prepareDelayed();
        } else {
            initCamera();
        }
    }

    void rememberResumed() {
        resumed = true;
    }

    void rememberPaused() {
        resumed = false;
    }

    void prepareDelayed() {
        // The retry runs 500 ms later. getView() must not be null here, since postDelayed is
        // called on it.
        getView().postDelayed(new DelayedPreparator(), 500);
    }

    private void tryPrepareCamera() {
        // For example, a page that is visible but not resumed schedules nothing now, and its next
        // onResume will schedule the attempt.
        if (isVisibleToUser && resumed) {
            prepareDelayed();
        }
    }

    private void prepareOrPause(boolean isVisibleToUser) {
        if (isVisibleToUser) {
            tryPrepareCamera();
        } else {
            pauseCamera();
        }
    }

    private boolean isNotYetLayouted() {
        layoutedViewInfo.fromView(getView());
        return !layoutedViewInfo.hasSize();
    }

    private void initCamera() {
        if (surfaceView == null) {
            Log.wtf("CAM", "no surfaceview, destroyed? " + (getActivity() == null));
        } else {
            initSurfaceHolder();
        }
    }

    private void initSurfaceHolder() {
        final SurfaceHolder surfaceHolder = surfaceView.getHolder();
        // No surface callback is installed; the holder goes straight to the base initCamera.
        initCamera(surfaceHolder);
    }

    private class CameraResumer implements ResumeWatcher.Callback {
        @Override
        public void notifyResumed() {
            attemptToStartCamera();
        }
    }

    private class DelayedPreparator implements Runnable {
        @Override
        public void run() {
            // The fragment may have lost its view or activity during the 500 ms wait.
            if (isStillAlive()) {
                attemptToStartCamera();
            }
        }

        private boolean isStillAlive() {
            return getView() != null
                    && getActivity() != null;
        }
    }
}
