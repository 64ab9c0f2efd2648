/*
 * Robolectric tests that drive the redemption scanner end to end: each test fakes a back camera,
 * feeds a generated preview frame holding a QR code or an EAN-13, and checks which screen follows
 * and what reaches the server. The helpers chain together: scanner() opens the phone scanner with
 * the camera permission granted, camera() fires the preview surface's callbacks and waits for the
 * camera the scanner opens, and showToCamera() reads that camera's preview size and delivers one
 * NV21 frame built by frame(). The Before and After hooks register camera id 0 as back-facing and
 * later clear the camera list and Dexter's static instance, so every test starts from the same
 * camera and permission state.
 */
package com.velronor.merchant.redeem;

import com.velronor.merchant.startup.SystemAccountManager;
import static com.velronor.merchant.redeem.Redeem.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.hardware.Camera;
import android.os.Looper;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;
import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry;
import androidx.test.runner.lifecycle.Stage;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.oned.EAN13Writer;
import com.google.zxing.qrcode.QRCodeWriter;
import com.velronor.merchant.AppDriver;
import com.velronor.merchant.redeem.phone.PhoneCaptureFragment;
import com.velronor.merchant.redeem.phone.RedeemDirectlyActivity;
import com.velronor.merchant.redeem.tablet.RedemptionByScanTabletFragment;
import com.velronor.merchant.redeem.tablet.RedemptionSearchResultsActivity;
import com.velronor.redemption.R;

import com.karumi.dexter.Dexter;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/** Scanning: a preview frame from Robolectric's camera holding a code is decoded and validated like a typed one. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = SystemAccountManager.class)
public class ScanTest {

    @Rule
    public final AppDriver app = new AppDriver();

    @Before
    public void backCamera() {
        // Camera id 0 is registered as back-facing; the turn-button test relies on it being the
        // first camera opened.
        Camera.CameraInfo back = new Camera.CameraInfo();
        back.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        ShadowCamera.addCameraInfo(0, back);
    }

    @After
    public void forgetCameras() {
        ShadowCamera.clearCameraInfo();
        // Clearing Dexter's singleton by reflection keeps a permission request left over from one
        // test from affecting the next.
        ReflectionHelpers.setStaticField(Dexter.class, "instance", null);
    }

    /**
     * An NV21 frame (Y plane dark on light, chroma neutral) of the preview size holding the code of the text. A portrait
     * scanner turns each frame a quarter right before decoding, so an EAN's bars lie across the rows here.
     */
    private static byte[] frame(BarcodeFormat format, String text, int width, int height) throws Exception {
        // NV21 holds a full-size Y plane followed by interleaved chroma half that size, so a
        // 640x480 preview needs 307200 + 153600 = 460800 bytes.
        byte[] frame = new byte[width * height * 3 / 2];
        // The whole buffer starts light (255); only the Y plane is darkened below.
        java.util.Arrays.fill(frame, (byte) 255);
        // Chroma is set to 128, the neutral value, so the decoder sees only luminance.
        java.util.Arrays.fill(frame, width * height, frame.length, (byte) 128);
        if (format == BarcodeFormat.EAN_13) {
            // With width and height 0 the writer returns its narrowest matrix, one row high, so
            // code.get(y, 0) reads module y of the barcode.
            BitMatrix code = new EAN13Writer().encode(text, format, 0, 0);
            // Centres the modules vertically: top is half of the rows left over once the barcode's
            // module count is taken from the frame height.
            int top = (height - code.getWidth()) / 2;
            // Each dark module becomes a whole dark row spanning the middle half of the frame
            // width, from width / 4 to 3 * width / 4.
            for (int y = 0; y < code.getWidth(); y++) if (code.get(y, 0)) java.util.Arrays.fill(frame, (top + y) * width + width / 4, (top + y) * width + width * 3 / 4, (byte) 0);
            return frame;
        }
        // The QR code is rendered at 200 by 200 pixels, quiet zone included, so the preview must
        // be at least that large in both directions.
        BitMatrix code = new QRCodeWriter().encode(text, format, 200, 200);
        int left = (width - 200) / 2, top = (height - 200) / 2;
        // Only the Y plane is written; pixel (x, y) of the code goes to index (top + y) * width +
        // left + x.
        for (int y = 0; y < 200; y++) for (int x = 0; x < 200; x++) if (code.get(x, y)) frame[(top + y) * width + left + x] = 0;
        return frame;
    }

    /** Plays the camera: the surface appears, then the preview delivers one frame. */
    private static void showToCamera(Fragment scanner, BarcodeFormat format, String text) throws Exception {
        Camera camera = camera(scanner);
        // The frame is sized from the camera's own preview size so its length matches what the
        // preview callback expects.
        Camera.Size size = camera.getParameters().getPreviewSize();
        shadowOf(camera).invokePreviewCallback(frame(format, text, size.width, size.height));
    }

    /** The surface appears; returns the camera the scanner opens on it. */
    private static Camera camera(Fragment scanner) throws Exception {
        SurfaceView preview = scanner.getView().findViewById(R.id.preview_view);
        // Calls surfaceCreated on every callback registered on the fake holder, as a real surface
        // would when it appears.
        for (SurfaceHolder.Callback callback : shadowOf(preview).getFakeSurfaceHolder().getCallbacks()) {
            callback.surfaceCreated(preview.getHolder());
        }
        // A one-element array lets the lambda hand the camera it finds back out.
        Object[] camera = new Object[1];
        until(() -> {
            // Walks private fields by reflection, cameraManager then camera then getCamera(); a
            // null at any step means nothing is open yet, so the condition stays false and until
            // keeps waiting.
            Object manager = ReflectionHelpers.getField(scanner, "cameraManager");
            Object opened = manager == null ? null : ReflectionHelpers.getField(manager, "camera");
            camera[0] = opened == null ? null : ReflectionHelpers.callInstanceMethod(opened, "getCamera");
            return camera[0] != null;
        });
        return (Camera) camera[0];
    }

    /** Opens the phone scanner with the camera permission granted. */
    private Fragment scanner() throws Exception {
        // Granting CAMERA up front means the scanner opens without a permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        Activity screen = openAsAna(app);
        click(screen, R.id.menu_redeem_scan_code);
        // The scanner is the fragment in the R.id.fragments container once the scan menu item has
        // been tapped.
        Fragment scanner = ((FragmentActivity) screen).getSupportFragmentManager().findFragmentById(R.id.fragments);
        assertTrue(scanner instanceof PhoneCaptureFragment);
        return scanner;
    }

    @Test
    public void scannedQrCodeIsRedeemedAtOnceInAutoRedeemMode() throws Exception {
        // With no mode chosen, the scan leads straight to RedeemDirectlyActivity.
        showToCamera(scanner(), BarcodeFormat.QR_CODE, "SUN-1002");
        next(RedeemDirectlyActivity.class);
        // The redemption reaches the server asynchronously, so the check goes through until rather
        // than a single assertion.
        until(() -> redeemedOnServer("SUN-1002"));
    }

    /** The app reads an EAN-13 as the voucher code followed by its check digit. */
    @Test
    public void scannedEanBarcodeIsRedeemedByTheCodeBeforeItsCheckDigit() throws Exception {
        showToCamera(scanner(), BarcodeFormat.EAN_13, "4012345678901");
        next(RedeemDirectlyActivity.class);
        // The 13 scanned digits 4012345678901 arrive at the server as their first 12,
        // 401234567890.
        until(() -> redeemedOnServer("401234567890"));
    }

    @Test
    public void inVerifyModeTheScannedCodeIsValidatedLikeATypedOne() throws Exception {
        Fragment scanner = scanner();
        // Tapping button_one before the frame arrives makes the scan open the search results
        // instead of redeeming.
        scanner.getView().findViewById(R.id.button_one).performClick();
        showToCamera(scanner, BarcodeFormat.QR_CODE, "SUN-1002");
        Activity list = next(RedemptionSearchResultsActivity.class);
        until(() -> list.findViewById(R.id.voucher_securitycode) != null && text(list, R.id.voucher_securitycode).length() > 0);
        // The results mask the security code except its last three characters: SUN-1002 has eight
        // characters, shown as five stars then 002.
        assertEquals("*****002", text(list, R.id.voucher_securitycode));
        // Validation alone leaves the voucher unredeemed on the server.
        assertFalse(redeemedOnServer("SUN-1002"));
    }

    /** The redemption screen opens on the scanner; the camera permission is denied and its rationale due. */
    @Test
    public void deniedCameraShowsTheRationaleThenTheDenialMessage() throws Exception {
        // CAMERA is left ungranted and its rationale marked as due, so the request path shows the
        // explanation first.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .setShouldShowRequestPermissionRationale(Manifest.permission.CAMERA, true);
        Activity screen = openAsAna(app);
        // Even without the permission, the redemption screen opens on the phone scanner fragment.
        assertTrue(((FragmentActivity) screen).getSupportFragmentManager().findFragmentById(R.id.fragments) instanceof PhoneCaptureFragment);
        Intent request = started();
        // The permission request goes out as an intent starting Dexter's own activity.
        assertEquals("com.karumi.dexter.DexterActivity", request.getComponent().getClassName());
        // The request only runs once that intent is actually opened.
        AppDriver.open(request);
        String message = screen.getString(R.string.redemption_scan_camera_no_auth_message);
        until(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && message.equals(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString()));
        // Refusing the rationale dialog with its negative button leads to a toast carrying the
        // same no-auth message.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        until(() -> message.equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void flashButtonLightsTheTorch() throws Exception {
        Fragment scanner = scanner();
        Camera camera = camera(scanner);
        Camera.Parameters parameters = camera.getParameters();
        // Lists off and torch as supported flash modes so the flash button has torch to switch to.
        parameters.set("flash-mode-values", "off,torch");
        camera.setParameters(parameters);
        click(scanner.requireActivity(), R.id.flash_button);
        assertEquals(Camera.Parameters.FLASH_MODE_TORCH, camera.getParameters().getFlashMode());
    }

    @Test
    public void turnButtonReopensTheScannerOnTheFrontCamera() throws Exception {
        Camera.CameraInfo front = new Camera.CameraInfo();
        front.facing = Camera.CameraInfo.CAMERA_FACING_FRONT;
        // A front camera at id 1 gives the turn button a second camera to move to.
        ShadowCamera.addCameraInfo(1, front);
        Fragment scanner = scanner();
        camera(scanner);
        // The first scanner opens the back camera, id 0.
        assertEquals(0, ShadowCamera.getLastOpenedCameraId());
        scanner.getView().findViewById(R.id.turn_button).performClick();
        // Idling the main looper runs the work the click posted.
        shadowOf(Looper.getMainLooper()).idle();
        Fragment[] again = new Fragment[1];
        // The turn reopens the scanner, so the resumed activities are searched for a
        // PhoneCaptureFragment other than the old instance.
        until(() -> {
            for (Activity a : ActivityLifecycleMonitorRegistry.getInstance().getActivitiesInStage(Stage.RESUMED)) {
                Fragment f = ((FragmentActivity) a).getSupportFragmentManager().findFragmentById(R.id.fragments);
                if (f instanceof PhoneCaptureFragment && f != scanner) again[0] = f;
            }
            return again[0] != null;
        });
        // Firing the new fragment's surface callbacks makes it open its camera, which must be the
        // front one, id 1.
        camera(again[0]);
        assertEquals(1, ShadowCamera.getLastOpenedCameraId());
    }

    @Test
    @Config(qualifiers = "sw600dp")
    public void tabletScanPageShowsTheRedeemedCodeInItsResultView() throws Exception {
        // At sw600dp the tablet hub opens instead of the phone screen; the permission is granted
        // for the same reason as in scanner().
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        Activity hub = openAsAna(app);
        ((ViewPager) hub.findViewById(R.id.view_pager)).setCurrentItem(2);
        // Idling 500 ms lets the pager settle and create the scan page fragment before it is
        // searched for.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500));
        Fragment page = null;
        for (Fragment f : ((FragmentActivity) hub).getSupportFragmentManager().getFragments()) if (f instanceof RedemptionByScanTabletFragment) page = f;
        showToCamera(page, BarcodeFormat.QR_CODE, "SUN-1002");
        Activity results = next(RedemptionSearchResultsActivity.class);
        // The redeem button only becomes usable once the results have loaded, so it is waited for
        // before the click.
        until(() -> results.findViewById(R.id.redeem_button) != null && results.findViewById(R.id.redeem_button).isEnabled());
        click(results, R.id.redeem_button);
        // finishResults hands the results back to the hub, which updates the scan page's result
        // view checked below.
        finishResults(hub, results);

        assertTrue(redeemedOnServer("SUN-1002"));
        assertEquals(hub.getString(R.string.redemption_redemption_success), ((TextView) page.getView().findViewById(R.id.result_text)).getText().toString());
    }
}
