/*
 * Runs the scan loop on a generated camera frame with a portrait configuration and a back camera
 * mounted at 90 degrees, so frames reach the decoder rotated a quarter turn. setUp opens the
 * driver through a HardwareCamera subclass that remembers the opened camera, then builds
 * CapturingMessagesHandler over the app's luminance source factory and a private EventBus. scan()
 * draws a code sized to the framing rectangle, writes it into the camera's landscape frame turned
 * back a quarter, delivers that frame through the preview callback and pumps the main looper until
 * the Scans subscriber receives a Scan. tearDown quits the handler, closes the driver and clears
 * the camera list.
 */
package com.velronor.merchant.redeem.by_scan;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.graphics.Rect;
import android.hardware.Camera;
import android.os.Looper;
import android.view.SurfaceView;

import com.google.zxing.*;
import com.google.zxing.common.BitMatrix;
import com.velronor.merchant.domain.models.*;
import com.velronor.merchant.redeem.by_scan.camera.*;
import com.velronor.merchant.shared.inject.toothpick.PlanarYUVLuminanceSourceFactoryProvider;
import com.velronor.merchant.shared.utils.DisplayUtil;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.*;

import java.nio.charset.StandardCharsets;
import java.util.*;

import de.greenrobot.event.EventBus;

/**
 * The scan loop on a generated camera frame: CameraManager over Robolectric's Camera, the decode
 * thread with the app's luminance source factory and formats, ResultHandler and CodeDecoder, up to
 * the Scan posted on the event bus. The phone is in portrait, so frames are rotated before decoding.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, qualifiers = "port")
public class ScannerDecodeTest {

    public static class Scans {
        /**
         * Volatile because the Scan is posted from the decoding side while the test thread polls
         * this field.
         */
        public volatile Scan scan;

        public void onEvent(Scan scan) { this.scan = scan; }
    }

    private final Scans scans = new Scans();
    /**
     * Filled by the HardwareCamera override, so the test can reach the very camera the manager
     * opened.
     */
    private CameraWithId opened;
    private CameraManager cameraManager;
    private CapturingMessagesHandler handler;

    @Before
    public void setUp() throws Exception {
        Camera.CameraInfo back = new Camera.CameraInfo();
        back.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        // A 90-degree mounting with the portrait qualifier is what makes the decoder rotate each
        // frame before reading it.
        back.orientation = 90;
        ShadowCamera.addCameraInfo(0, back);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        DisplayUtil displayUtil = new DisplayUtil(activity.getResources(), activity.getWindowManager());
        HardwareCamera hardware = new HardwareCamera() {
            @Override
            public CameraWithId open(boolean backCamera) { return opened = super.open(backCamera); }
        };
        cameraManager = new CameraManager(hardware, displayUtil, displayUtil.getDisplay(null));
        cameraManager.openDriver(true, new SurfaceView(activity).getHolder(), 0, 0, 480, 640);
        ViewfinderView viewfinder = new ViewfinderView(activity, null);
        viewfinder.setCameraManager(cameraManager);
        EventBus bus = new EventBus();
        bus.register(scans);
        handler = new CapturingMessagesHandler(new InactivityTimer(activity), viewfinder, activity, bus,
                new PlanarYUVLuminanceSourceFactoryProvider(displayUtil).get(), cameraManager);
    }

    @After
    public void tearDown() {
        // The handler is stopped before the driver is closed, the reverse of the order they were
        // set up in.
        handler.quitSynchronously();
        cameraManager.closeDriver();
        ShadowCamera.clearCameraInfo();
    }

    /** Draws the code upright and centred as the decoder reads it, then turns it back into the camera's landscape NV21 frame. */
    private Scan scan(String text, BarcodeFormat format) throws Exception {
        Rect rect = cameraManager.getFramingRectInPreview();
        // The code's side is three quarters of the framing rectangle's shorter side, so the whole
        // code falls inside the area the decoder reads.
        int side = Math.min(rect.width(), rect.height()) * 3 / 4;
        BitMatrix code = new MultiFormatWriter().encode(text, format, side, side);
        Camera.Size size = opened.getCamera().getParameters().getPreviewSize();
        int w = size.width, h = size.height;
        byte[] frame = new byte[w * h * 3 / 2];
        // Luminance and chroma alike start at 200, a light background; dark modules are written as
        // 20 below.
        Arrays.fill(frame, (byte) 200);
        // Centring uses h for the upright width and w for the upright height, because the upright
        // picture is the landscape frame turned a quarter.
        int left = (h - code.getWidth()) / 2, top = (w - code.getHeight()) / 2;
        for (int row = 0; row < code.getHeight(); row++) {
            for (int col = 0; col < code.getWidth(); col++) {
                if (code.get(col, row)) {
                    // upright pixel (left + col, top + row) lies at x = top + row, y = h - 1 - (left + col)
                    frame[top + row + (h - 1 - left - col) * w] = 20;
                }
            }
        }
        shadowOf(opened.getCamera()).invokePreviewCallback(frame);
        // Decoding runs off the main thread and its result is delivered through the main looper,
        // so the loop polls and idles it for up to 10 seconds until a Scan arrives.
        ShadowPausedLooper main = (ShadowPausedLooper) shadowOf(Looper.getMainLooper());
        long deadline = System.currentTimeMillis() + 10_000;
        while (scans.scan == null && System.currentTimeMillis() < deadline) {
            main.poll(100);
            main.idle();
        }
        assertNotNull("no scan posted", scans.scan);
        // The Scan also reports which barcode format was recognised.
        assertEquals(format, scans.scan.getType());
        return scans.scan;
    }

    private static String b64(String text) {
        return Base64.getUrlEncoder().withoutPadding().encodeToString(text.getBytes(StandardCharsets.UTF_8));
    }

    @Test
    public void qrRedeemUrlFrameGivesItsCodes() throws Exception {
        // Security code and customer code go in as base64url segments, the deal id as plain text.
        Scan scan = scan("https://www.velronor.com/redeem/" + b64("VV-4821-QX") + "/" + b64("77A1") + "/deal-5", BarcodeFormat.QR_CODE);
        assertEquals(new VoucherCodes("VV-4821-QX", "77A1", "deal-5"), scan.getResult());
    }

    @Test
    public void eanFrameGivesTheDigitsWithoutCheckDigit() throws Exception {
        // The decoded EAN reaches the bus already without its check digit.
        assertEquals(new VoucherCodes("401234567890", ""), scan("4012345678901", BarcodeFormat.EAN_13).getResult());
    }
}
