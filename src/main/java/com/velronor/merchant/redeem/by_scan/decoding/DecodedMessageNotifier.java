package com.velronor.merchant.redeem.by_scan.decoding;

import android.os.Handler;
import android.os.Message;

import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.Result;
import com.velronor.redemption.R;

class DecodedMessageNotifier {
    private final Handler handler;

    public DecodedMessageNotifier(Handler handler) {
        this.handler = handler;
    }

    /**
     * Notify the parent component via message about the decoding outcome for {@code realizedBitmap}.
     *
     * @param rawResult - the result, or null if decoding failed.
     * @param realizedBitmap - the luminance source that was used to derive the result.
     */
    void notifyViaHandlerMessage(Result rawResult, PlanarYUVLuminanceSource realizedBitmap) {
        if (rawResult != null) {
            if (handler != null) {
                Message message = createMessage(rawResult, realizedBitmap);
                message.sendToTarget();
            }
        } else {
            if (handler != null)
                Message.obtain(handler, R.id.decode_failed).sendToTarget();
        }
    }

    private Message createMessage(Result rawResult, PlanarYUVLuminanceSource realizedBitmap) {
        Message message = Message.obtain(handler, R.id.decode_succeeded, rawResult);
        // realizedBitmap is non-null here, since Decoder.decode returns null for a null source.
        message.setData(BundleAndBitmaps.bundleBitmap(realizedBitmap));
        return message;
    }
}
