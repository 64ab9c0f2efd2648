package com.velronor.merchant.redeem.by_scan.decoding;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.DecodeHintType;

import java.util.EnumMap;
import java.util.EnumSet;
import java.util.Map;

/**
 * The barcode formats the scanner reads: QR codes and EAN-13/EAN-8 barcodes.
 */
public final class DecodeFormatManager {

    private DecodeFormatManager() {
    }

    /**
     * A new mutable map on every call, so the caller can add its own hints.
     */
    public static Map<DecodeHintType, Object> getAppDefaults() {
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        hints.put(DecodeHintType.POSSIBLE_FORMATS,
                EnumSet.of(BarcodeFormat.QR_CODE, BarcodeFormat.EAN_13, BarcodeFormat.EAN_8));
        return hints;
    }
}
