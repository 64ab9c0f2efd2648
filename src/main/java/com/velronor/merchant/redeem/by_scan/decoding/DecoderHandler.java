/*
 * Receives messages on the decode thread's Looper. A decode message passes its frame bytes and
 * dimensions to the Decoder, and a quit message stops the handler and ends the Looper. Once quit
 * is seen, every later message is dropped, and other message kinds are ignored.
 */
package com.velronor.merchant.redeem.by_scan.decoding;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.google.zxing.DecodeHintType;
import com.velronor.merchant.redeem.by_scan.camera.CameraManager;
import com.velronor.merchant.redeem.by_scan.camera.PlanarYUVLuminanceSourceFactory;
import com.velronor.redemption.R;

import java.util.Map;

/**
 * Interprets decoding request/response messages and manages command/message semantics of the
 * decoding thread.
 */
class DecoderHandler extends Handler {
    private final Decoder decoder;
    private boolean running;

    DecoderHandler(Decoder decoder) {
        this.decoder = decoder;
        running = true;
    }

    DecoderHandler(Handler handler, PlanarYUVLuminanceSourceFactory planarYUVFactory,
                   CameraManager cameraManager, Map<DecodeHintType, Object> hints) {
        this(new Decoder(handler, planarYUVFactory, cameraManager, hints));
    }

    @Override
    public void handleMessage(Message message) {
        if (!running) {
            return;
        }

        decodeOrFinish(message);
    }

    private void decodeOrFinish(Message message) {
        if (message.what == R.id.decode) {
            // The message must carry the frame byte array in obj, its width in arg1 and its height
            // in arg2.
            decoder.decodeAndNotify((byte[]) message.obj, message.arg1, message.arg2);
        } else if (message.what == R.id.quit) {
            running = false;
            Looper.myLooper().quit();
        }
    }
}
