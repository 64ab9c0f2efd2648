package com.velronor.merchant.redeem.by_scan.decoding;

import android.os.Handler;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.LuminanceSource;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.velronor.merchant.redeem.by_scan.camera.CameraManager;
import com.velronor.merchant.redeem.by_scan.camera.PlanarYUVLuminanceSourceFactory;

import de.jodamob.android.logging.Log;

import java.util.Map;

/**
 * A class which deals with reading, parsing, and setting up the Multiformat Reader.
 */
public class Decoder {
    /**
     * The reader which will really interpret the bitmaps received.
     */
    private final MultiFormatReader formatReader;
    private final DecodedMessageNotifier messenger;
    private final CameraManager cameraManager;
    private final PlanarYUVLuminanceSourceFactory planarFactory;

    /**
     * A decoder which supports various barcode scanning formats with no fine tuning.
     *
     * @param handler - the handler to notify about successful/failed barcode detection.
     * @param planarYUVFactory - the factory building the luminance sources to decode.
     * @param hints - a map of hints to the decoder.
     */
    Decoder(Handler handler, PlanarYUVLuminanceSourceFactory planarYUVFactory, CameraManager cameraManager,
            Map<DecodeHintType, Object> hints) {
        this(new DecodedMessageNotifier(handler), planarYUVFactory, cameraManager, hints);
    }

    Decoder(DecodedMessageNotifier messenger, PlanarYUVLuminanceSourceFactory planarYUVFactory,
            CameraManager cameraManager, Map<DecodeHintType, Object> hints) {
        this(messenger, planarYUVFactory, cameraManager, createMuliFormatReader(hints));
    }

    /**
     * Takes a ready reader. The other constructors only build their arguments and delegate here.
     */
    Decoder(DecodedMessageNotifier messenger, PlanarYUVLuminanceSourceFactory planarYUVFactory,
            CameraManager cameraManager, MultiFormatReader reader) {
        this.messenger = messenger;
        this.planarFactory = planarYUVFactory;
        this.cameraManager = cameraManager;
        this.formatReader = reader;
    }

    /**
     * Hints are set once; decodeWithState reuses them for every frame.
     */
    private static MultiFormatReader createMuliFormatReader(Map<DecodeHintType, Object> hints) {
        MultiFormatReader reader = new MultiFormatReader();
        reader.setHints(hints);
        return reader;
    }

    /**
     * Given a vector of bytes, such as those we would get from a camera, attempts to decode a Barcode and
     * notifies the messenger of the result.
     *
     * @param data - a vector as reported by an Android camera Preview.
     * @param width - the width of the frame in data.
     * @param height - the height of the frame in data.
     */
    void decodeAndNotify(byte[] data, int width, int height) {
        // bmp is null when there is no framing rect or the crop does not fit the frame. decode
        // then returns null and a failure message is sent.
        PlanarYUVLuminanceSource bmp = getAsLuminanceSource(data, width, height);
        Result result = this.decode(bmp);
        messenger.notifyViaHandlerMessage(result, bmp);
    }

    private PlanarYUVLuminanceSource getAsLuminanceSource(byte[] data, int width, int height) {
        // The framing rect is read on every frame, so a change takes effect on the next one. In
        // portrait it applies to the rotated frame.
        return planarFactory.buildLuminanceSource(cameraManager.getFramingRectInPreview(), data, width, height);
    }

    /**
     * Given a luminance source, tries to decode a barcode from the source.
     *
     * @param source - the source which should contain a barcode image.
     * @return - the decoded result if available or - if no code was found null.
     */
    Result decode(LuminanceSource source) {
        if (source == null) {
            Log.w("", "no source to decode");
            return null;
        }

        // HybridBinarizer thresholds locally, which copes with uneven lighting across the frame.
        BinaryBitmap bitmap = new BinaryBitmap(new HybridBinarizer(source));
        Result rawResult = null;
        try {
            // decodeWithState keeps the hints already set instead of replacing them on each call.
            rawResult = formatReader.decodeWithState(bitmap);
        } catch (ReaderException re) {
            // A frame without a barcode is the usual case; the null result is reported as
            // decode_failed.
            System.err.println("reader exception " + re.getMessage());
        } finally {
            // Resets in finally so state from one frame never carries into the next, even after an
            // exception.
            formatReader.reset();
        }

        return rawResult;
    }
}
