/*
 * Drives the scan loop on the thread whose Looper this Handler uses. Construction starts the
 * decode thread and the camera preview, then each incoming message advances CaptureStateMaschine.
 * A successful decode goes to ResultHandler, whose return_scan_result reply stops the preview and
 * posts the Scan object to the EventBus. quitSynchronously tears the loop down.
 */
package com.velronor.merchant.redeem.by_scan;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.velronor.merchant.redeem.by_scan.camera.CameraManager;
import com.velronor.merchant.redeem.by_scan.camera.PlanarYUVLuminanceSourceFactory;
import com.velronor.merchant.redeem.by_scan.decoding.DecodeThread;
import com.velronor.merchant.shared.utils.VibrationManager;
import com.velronor.redemption.R;

import de.greenrobot.event.EventBus;
import de.jodamob.android.logging.Log;

final class CapturingMessagesHandler extends Handler {

    private final CaptureStateMaschine state;
    private final EventBus eventBus;
    private final DecodeThread decodeThread;

    /**
     * This handler is passed to ResultHandler and DecodeThread as the target for their reply
     * messages.
     */
    CapturingMessagesHandler(InactivityTimer inactivityTimer, ViewfinderView viewfinderView, Context context, EventBus eventBus, PlanarYUVLuminanceSourceFactory planarYUVLuminanceSourceFactory, CameraManager cameraManager) {
        state = new CaptureStateMaschine(
                createResultHandler(this, viewfinderView, inactivityTimer, context)
                , cameraManager, viewfinderView);

        this.eventBus = eventBus;
        decodeThread = createDecoderThread(this, viewfinderView, planarYUVLuminanceSourceFactory, cameraManager);
        init();
    }

    private void init() {
        // The thread is started before the first frame request hands its decoder handler to the
        // camera.
        decodeThread.start();
        state.startPreviewAndDecoding(decodeThread);
    }

    private static DecodeThread createDecoderThread(Handler handler, ViewfinderView viewfinderView, PlanarYUVLuminanceSourceFactory planarYUVLuminanceSourceFactory, CameraManager cameraManager) {
        return new DecodeThread(handler, planarYUVLuminanceSourceFactory, cameraManager, new ViewfinderResultPointCallback(viewfinderView));
    }

    private static ResultHandler createResultHandler(Handler handler, ViewfinderView viewfinderView, InactivityTimer inactivityTimer, Context context) {
        return new ResultHandler(handler, viewfinderView, inactivityTimer, new VibrationManager(context.getApplicationContext()));
    }

    @Override
    public void handleMessage(Message message) {
        switch (message.what) {
            case R.id.restart_preview:
                state.restartPreviewAndDecode(decodeThread);
                break;
            case R.id.decode_succeeded:
                state.decodeSuccess(message);
                break;
            case R.id.decode_failed:
                state.decodeNext(decodeThread);
                break;
            // Shutdown runs before posting so no further frames are requested once a result is
            // delivered.
            case R.id.return_scan_result:
                state.shutdown();
                finish(message);
                break;
        }
    }

    /**
     * Order matters: stop the preview, ask the decoder to quit, wait at most 500 ms for its thread
     * to end, then drop decode results still queued here so none is handled after teardown. An
     * interrupted wait is only logged, and the cleanup continues.
     */
    public void quitSynchronously() {
        state.shutdown();
        sendQuiteMessage();
        wait500Ms();
        removeQueuedMessages();
    }

    private void finish(Message message) {
        eventBus.post(message.obj);
    }

    private void wait500Ms() {
        try {
            decodeThread.join(500L);
        } catch (InterruptedException e) {
            Log.w("", e);
        }
    }

    private void removeQueuedMessages() {
        removeMessages(R.id.decode_succeeded);
        removeMessages(R.id.decode_failed);
    }

    private void sendQuiteMessage() {
        Message.obtain(decodeThread.getDecoder(), R.id.quit).sendToTarget();
    }

}
