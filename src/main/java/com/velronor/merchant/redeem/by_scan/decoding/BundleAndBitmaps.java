/*
 * Packs a decoded frame's thumbnail into a Bundle as JPEG bytes plus a scale factor, and unpacks
 * it back into a mutable ARGB_8888 bitmap. Both sides share the key barcode_bitmap, and a Bundle
 * without that key yields null.
 */
package com.velronor.merchant.redeem.by_scan.decoding;

import android.graphics.Bitmap;
import android.os.Bundle;

import com.google.zxing.PlanarYUVLuminanceSource;
import com.velronor.merchant.shared.utils.Bitmaps;

public final class BundleAndBitmaps {
    private BundleAndBitmaps() {
    }

    public static Bitmap getBitmap(Bundle bundle) {
        byte[] barcodeBitmap = bundle.getByteArray("barcode_bitmap");
        return barcodeBitmap != null ? createMutable(barcodeBitmap) : null;
    }

    public static Bundle bundleBitmap(PlanarYUVLuminanceSource source) {
        int[] pixels = source.renderThumbnail();
        int width = source.getThumbnailWidth();
        Bitmap bitmap = Bitmaps.from(pixels, width, source.getThumbnailHeight());
        // The float cast keeps the ratio from truncating to zero. For example, a 200-pixel-wide
        // crop with a 100-pixel-wide thumbnail gives 0.5.
        return bundleBitmap((float) width / source.getWidth(), bitmap);
    }

    public static Bundle bundleBitmap(float scaleFactor, Bitmap bitmap) {
        Bundle bundle = new Bundle();
        bundle.putByteArray("barcode_bitmap", Bitmaps.asJPEG(bitmap));
        bundle.putFloat("barcode_scaled_factor", scaleFactor);

        return bundle;
    }

    private static Bitmap createMutable(byte[] bytes) {
        return Bitmaps.from(bytes).copy(Bitmap.Config.ARGB_8888, true);
    }
}
