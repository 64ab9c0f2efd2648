/*
 * Result of a barcode scan: the decoded VoucherCodes plus the zxing BarcodeFormat they were read
 * from. toString delegates to the codes, and getType returns the format.
 */
package com.velronor.merchant.domain.models;

import com.google.zxing.BarcodeFormat;

public class Scan {

    private final VoucherCodes result;
    private final BarcodeFormat barcodeFormat;

    public Scan(VoucherCodes result, BarcodeFormat barcodeFormat) {
        this.result = result;
        this.barcodeFormat = barcodeFormat;
    }

    public VoucherCodes getResult() {
        return result;
    }

    public String toString() {
        return result.toString();
    }

    public BarcodeFormat getType() {
        return barcodeFormat;
    }
}
