/*
 * Tracks whether the scanner may request another frame, and forwards decode results to the
 * callback. State starts as SUCCESS, decodeNext moves it to PREVIEW while a frame request is
 * outstanding, and decodeSuccess returns it to SUCCESS. restartPreviewAndDecode only requests a
 * frame and redraws the viewfinder in SUCCESS, so restart requests are ignored while decoding and
 * after shutdown sets DONE.
 */
package com.velronor.merchant.redeem.by_scan;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Message;

import com.google.zxing.Result;
import com.velronor.merchant.redeem.by_scan.camera.CameraManager;
import com.velronor.merchant.redeem.by_scan.decoding.BundleAndBitmaps;
import com.velronor.merchant.redeem.by_scan.decoding.DecoderCallback;
import com.velronor.merchant.redeem.by_scan.decoding.DecoderThreadHandlerAccess;
import com.velronor.redemption.R;

public class CaptureStateMaschine {
    private State state = State.SUCCESS;
    private final CameraManager cameraManager;
    private final ViewfinderView viewfinderView;
    private final DecoderCallback callback;

    enum State {
        PREVIEW, SUCCESS, DONE
    }

    CaptureStateMaschine(DecoderCallback callback, CameraManager cameraManager, ViewfinderView viewfinderView) {
        this.cameraManager = cameraManager;
        this.viewfinderView = viewfinderView;
        this.callback = callback;
    }

    public void shutdown() {
        state = State.DONE;
        stopPreview();
    }

    public void decodeSuccess(Message message) {
        state = State.SUCCESS;
        decode(message);
    }

    /**
     * Forcing SUCCESS first makes the restart check pass, so the first frame is requested even
     * after an earlier shutdown.
     */
    public void startPreviewAndDecoding(DecoderThreadHandlerAccess decoder) {
        state = State.SUCCESS;
        cameraManager.startPreview();
        restartPreviewAndDecode(decoder);
    }

    public void decodeNext(DecoderThreadHandlerAccess decoder) {
        state = State.PREVIEW;
        cameraManager.requestPreviewFrame(decoder.getDecoder(), R.id.decode);
    }

    public void restartPreviewAndDecode(DecoderThreadHandlerAccess decoder) {
        if(state == State.SUCCESS) {
            decodeAndDraw(decoder);
        }
    }

    private void stopPreview() {
        cameraManager.stopPreview();
    }

    private void decode(Message message) {
        Bundle bundle = message.getData();
        // A message without a data bundle yields a null bitmap; the obj field must hold a zxing
        // Result or the cast fails.
        Bitmap barcode = bundle != null ? BundleAndBitmaps.getBitmap(bundle) : null;
        callback.handleDecode((Result) message.obj, barcode);
    }

    private void decodeAndDraw(DecoderThreadHandlerAccess decoder) {
        decodeNext(decoder);
        drawViewFinder();
    }

    private void drawViewFinder() {
        viewfinderView.drawViewfinder();
    }

}
