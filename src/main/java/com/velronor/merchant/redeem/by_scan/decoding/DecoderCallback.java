package com.velronor.merchant.redeem.by_scan.decoding;

import android.graphics.Bitmap;

import com.google.zxing.Result;

/**
 * An interface that allows only light weight objects to be exposed outside components dealing with the {@link
 * com.velronor.merchant.redeem.by_scan.camera.CameraManager}.
 */
public interface DecoderCallback {
    /**
     * Receives a notification of successful decoding.
     *
     * @param result - the result of decoding.
     * @param barcode - the barcode picture.
     */
    void handleDecode(Result result, Bitmap barcode);
}
