/*
 * JPEG encoding and cropping of bitmaps, with the crop clipped to the bitmap's bounds.
 */
package com.qualevik.sdk.face;

import android.graphics.Bitmap;
import android.graphics.Rect;

import java.io.ByteArrayOutputStream;

/**
 * Bitmap helpers of the face engine.
 */
public class BitmapTools {

    public static byte[] compress(Bitmap bitmap, int quality) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // quality runs from 0 to 100, and Bitmap.compress rejects values outside that range.
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        return out.toByteArray();
    }

    /**
     * The part of the bitmap inside the rectangle, clipped to the bitmap.
     */
    public static Bitmap crop(Bitmap bitmap, Rect rect) {
        // The rect is copied because intersect changes it in place. Example: on a 100x100 bitmap,
        // the rect (80, 80, 150, 150) clips to a 20x20 crop.
        Rect bounds = new Rect(rect);
        if (!bounds.intersect(0, 0, bitmap.getWidth(), bitmap.getHeight())) {
            // With no overlap, the input bitmap itself is returned, not a copy.
            return bitmap;
        }
        return Bitmap.createBitmap(bitmap, bounds.left, bounds.top, bounds.width(), bounds.height());
    }
}
