/*
 * Converts between Bitmaps and JPEG bytes, encoded byte arrays and raw ARGB pixel arrays.
 */
package com.velronor.merchant.shared.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.ByteArrayOutputStream;

public final class Bitmaps {
    private Bitmaps() {

    }

    public static byte[] asJPEG(Bitmap bitmap) {
        // Default quality is 50 on the 0–100 JPEG scale.
        return asJPEG(bitmap, 50);
    }

    public static byte[] asJPEG(Bitmap bitmap, int quality) {
        final ByteArrayOutputStream stream = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, stream);
        return stream.toByteArray();
    }

    public static Bitmap from(byte[] in) {
        // Decodes the whole array; BitmapFactory returns null when the bytes can't be decoded as
        // an image.
        return BitmapFactory.decodeByteArray(in, 0, in.length, null);
    }

    public static Bitmap from(int[] bmap, int width, int height) {
        // Offset 0 and a stride equal to width read the array row by row, so it must hold at least
        // width × height ARGB colors, e.g. 12 for 4×3.
        return Bitmap.createBitmap(bmap, 0, width, width, height, Bitmap.Config.ARGB_8888);
    }
}
