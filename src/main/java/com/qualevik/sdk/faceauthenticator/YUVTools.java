/*
 * Turns a camera frame into an upright bitmap for the face engine, and works out the mirrored
 * rotation angle for a front camera frame.
 */
package com.qualevik.sdk.faceauthenticator;

import android.graphics.Bitmap;
import android.graphics.Matrix;

import com.qualevik.sdk.face.YUV;

/**
 * Turns camera frames upright for the face engine.
 */
public class YUVTools {

    /**
     * The frame as a bitmap rotated by the given degrees, so the face is upright.
     */
    public static Bitmap getPortraitBmp(YUV image, int rotation) {
        Bitmap bitmap = image.toBitmap();
        // Multiples of 360, such as 0 or 720, need no turn, so the bitmap is returned unrotated.
        if (rotation % 360 == 0) {
            return bitmap;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(rotation);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    /**
     * The rotation of a front camera frame: the angle mirrored, e.g. 90 becomes 270.
     */
    public static int mirroredAngle(int angle) {
        // Example: 90 gives 270, and 0 gives 0 rather than 360 because of the outer modulo.
        return (360 - (angle % 360)) % 360;
    }
}
