/*
 * Receives decoded barcodes from the state machine and turns each into a Scan according to its
 * barcode format. It posts the Scan back to the handler as return_scan_result, shows the captured
 * image in the viewfinder and vibrates.
 */
package com.velronor.merchant.redeem.by_scan;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.velronor.merchant.domain.models.Scan;
import com.velronor.merchant.domain.models.VoucherCodes;
import com.velronor.merchant.redeem.by_scan.decoding.DecoderCallback;
import com.velronor.merchant.shared.utils.VibrationManager;
import com.velronor.redemption.R;

public class ResultHandler implements DecoderCallback {

    private final ViewfinderView viewfinderView;

    private final VibrationManager vibrationManager;

    private final Handler handler;

    private final InactivityTimer inactivityTimer;

    ResultHandler(Handler handler, ViewfinderView viewfinderView, InactivityTimer inactivityTimer,
                  VibrationManager vibrationManager) {
        this.viewfinderView = viewfinderView;
        this.vibrationManager = vibrationManager;

        this.handler = handler;
        this.inactivityTimer = inactivityTimer;
    }

    @Override
    public void handleDecode(Result rawResult, Bitmap barcodeBitmap) {
        // Activity is recorded for every decode, but a result is sent and the device vibrates only
        // when a barcode image came with it.
        inactivityTimer.onActivity();
        if (barcodeBitmap != null) {
            sendResult(rawResult, barcodeBitmap);
            vibrationManager.vibrate();
        }
    }

    private void sendResult(Result rawResult, Bitmap bitmap) {
        sendReplyMessage(R.id.return_scan_result, getResult(rawResult.getBarcodeFormat(), rawResult.getText()), 0L);

        if (bitmap != null) {
            viewfinderView.drawResultBitmap(bitmap);
        }
    }

    private Scan getResult(BarcodeFormat barcodeFormat, String barcodeData) {
        // Both EAN variants go through the checksum-trimming EAN decoder and QR text through the
        // /redeem/ link parser; any other format keeps its raw text with an empty second code.
        if (BarcodeFormat.EAN_13.equals(barcodeFormat) || BarcodeFormat.EAN_8.equals(barcodeFormat)) {
            return new Scan(CodeDecoder.decodeEAN(barcodeData), barcodeFormat);
        } else if (BarcodeFormat.QR_CODE.equals(barcodeFormat)) {
            return new Scan(CodeDecoder.decodeQR(barcodeData), barcodeFormat);
        } else {
            return new Scan(new VoucherCodes(barcodeData, ""), barcodeFormat);
        }
    }

    /**
     * A null handler drops the reply; a delay of zero or less sends at once, and a positive one
     * sends after that many milliseconds.
     */
    private void sendReplyMessage(int id, Object arg, long l) {
        if (handler != null) {
            Message message = Message.obtain(handler, id, arg);
            if (l > 0L) {
                this.handler.sendMessageDelayed(message, l);
            } else {
                this.handler.sendMessage(message);
            }
        }
    }

}
