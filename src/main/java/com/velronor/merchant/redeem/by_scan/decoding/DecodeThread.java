/*
 * Runs a Looper on its own thread and creates a DecoderHandler there, which passes decode requests
 * to a Decoder that reports back through the handler given at construction. Other threads fetch
 * that handler via getDecoder, which waits on a one-count latch until run has created it. start
 * must therefore be called first, or getDecoder blocks indefinitely.
 */
package com.velronor.merchant.redeem.by_scan.decoding;

import android.os.Handler;
import android.os.Looper;

import com.google.zxing.DecodeHintType;
import com.google.zxing.ResultPointCallback;
import com.velronor.merchant.redeem.by_scan.camera.CameraManager;
import com.velronor.merchant.redeem.by_scan.camera.PlanarYUVLuminanceSourceFactory;

import de.jodamob.android.logging.Log;

import java.util.Map;
import java.util.concurrent.CountDownLatch;

public class DecodeThread extends Thread implements DecoderThreadHandlerAccess {
    private final Handler handler;
    private final CountDownLatch handlerInitLatch;
    private final CameraManager cameraManger;
    private final Map<DecodeHintType, Object> hints;

    private Handler decoder;
    private final PlanarYUVLuminanceSourceFactory planarYUVFactory;

    public DecodeThread(Handler handler, PlanarYUVLuminanceSourceFactory planarYUVFactory,
                        CameraManager cameraManager, ResultPointCallback resultPointCallback) {
        handlerInitLatch = new CountDownLatch(1);

        this.handler = handler;
        this.planarYUVFactory = planarYUVFactory;
        cameraManger = cameraManager;
        hints = prepare(resultPointCallback);
    }

    private static Map<DecodeHintType,Object> prepare(ResultPointCallback resultPointCallback) {
        Map<DecodeHintType, Object> hintsMap = DecodeFormatManager.getAppDefaults();
        // The app default hints are extended with the result-point callback so the reader can
        // report points it finds while decoding.
        hintsMap.put(DecodeHintType.NEED_RESULT_POINT_CALLBACK, resultPointCallback);

        Log.i("DecodeThread", "Hints: " + hintsMap);
        return hintsMap;
    }

    /**
     * Call this method from another thread to get a {@link Handler} running in the DecodeThread.<br/><br/>
     *
     * The method will block until the new {@link Handler} is initialized.
     *
     * @return - a {@link Handler} from a separate thread to issue decoding tasks to this decoder.
     */
    @Override
    public Handler getDecoder() {
        try {
            handlerInitLatch.await();
        } catch (InterruptedException ie) {
            // If interrupted, the wait is abandoned and decoder may still be null, so callers can
            // receive null.
            Log.w("", ie);
        }

        return decoder;
    }

    @Override
    public void run() {
        Looper.prepare();
        // The handler is created after Looper.prepare on this thread so it binds to this thread's
        // queue. Counting down only afterward means waiting callers do not see the field before it
        // is set.
        decoder = new DecoderHandler(handler, planarYUVFactory, cameraManger, hints);
        handlerInitLatch.countDown();
        Looper.loop();
    }
}
