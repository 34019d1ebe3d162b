/*
 * Holds an NV21 frame and converts it to and from bitmaps. The data array is stored and returned
 * without copying, so callers share it unless they use copy. toBitmap and fromBitmap do per-pixel
 * YUV/RGB arithmetic; toJPEG uses the platform's YuvImage encoder and falls back to toBitmap when
 * decoding fails. toGrayscale is the luminance plane that the engine hands to native code.
 */
package com.qualevik.sdk.face;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ImageFormat;
import android.graphics.Rect;
import android.graphics.YuvImage;

import java.io.ByteArrayOutputStream;

/**
 * A camera frame in NV21: width x height luminance bytes followed by interleaved V/U at half
 * resolution, with the frame's timestamp in milliseconds.
 */
public class YUV {

    private final byte[] data;
    private final int width;
    private final int height;
    private final long timestamp;

    public YUV(byte[] data, int width, int height, long timestamp) {
        this.data = data;
        this.width = width;
        this.height = height;
        this.timestamp = timestamp;
    }

    public YUV(byte[] data, int width, int height) {
        this(data, width, height, System.currentTimeMillis());
    }

    public byte[] getData() {
        return data;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public YUV copy() {
        // The only method that returns an independent copy of the data.
        return new YUV(data.clone(), width, height, timestamp);
    }

    /**
     * The luminance plane only, one byte per pixel.
     */
    public byte[] toGrayscale() {
        // Needs at least width × height bytes of data; only the luminance plane is copied.
        byte[] gray = new byte[width * height];
        System.arraycopy(data, 0, gray, 0, gray.length);
        return gray;
    }

    /**
     * The frame compressed to JPEG at the given quality and decoded back to a bitmap.
     */
    public Bitmap toJPEG(int quality) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        new YuvImage(data, ImageFormat.NV21, width, height, null).compressToJpeg(new Rect(0, 0, width, height), quality, out);
        byte[] jpeg = out.toByteArray();
        Bitmap bitmap = BitmapFactory.decodeByteArray(jpeg, 0, jpeg.length);
        // Falls back to a direct conversion when the JPEG bytes cannot be decoded.
        return bitmap != null ? bitmap : toBitmap();
    }

    /**
     * The frame converted to an ARGB bitmap.
     */
    public Bitmap toBitmap() {
        int[] pixels = new int[width * height];
        int frameSize = width * height;
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                int luminance = data[y * width + x] & 0xff;
                // Each 2×2 block shares one V/U pair, starting at an even x. For example, with
                // width 4, pixel (3,2) reads offset 16 + 1×4 + 2 = 22.
                int uvIndex = frameSize + (y >> 1) * width + (x & ~1);
                // In NV21 the V byte comes before the U byte. Data too short for chroma gives 0,
                // which turns the pixel gray.
                int v = uvIndex < data.length ? (data[uvIndex] & 0xff) - 128 : 0;
                int u = uvIndex + 1 < data.length ? (data[uvIndex + 1] & 0xff) - 128 : 0;
                int r = clamp(luminance + (int) (1.402f * v));
                int g = clamp(luminance - (int) (0.344f * u + 0.714f * v));
                int b = clamp(luminance + (int) (1.772f * u));
                pixels[y * width + x] = 0xff000000 | (r << 16) | (g << 8) | b;
            }
        }
        return Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888);
    }

    /**
     * A bitmap converted to NV21.
     */
    public static YUV fromBitmap(Bitmap bitmap) {
        // Width and height are rounded down to even numbers so that every 2×2 block has a chroma
        // pair; a 641×481 bitmap becomes 640×480, dropping the last column and row.
        int width = bitmap.getWidth() & ~1;
        int height = bitmap.getHeight() & ~1;
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        byte[] data = new byte[width * height * 3 / 2];
        int uvIndex = width * height;
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                int pixel = pixels[y * width + x];
                int r = (pixel >> 16) & 0xff;
                int g = (pixel >> 8) & 0xff;
                int b = pixel & 0xff;
                // Integer RGB-to-luminance formula that maps 0–255 input into 16–235.
                data[y * width + x] = (byte) clamp((66 * r + 129 * g + 25 * b + 128 >> 8) + 16);
                // Chroma comes from the top-left pixel of each 2×2 block and is written V first,
                // then U, to match NV21.
                if ((y & 1) == 0 && (x & 1) == 0) {
                    data[uvIndex++] = (byte) clamp((112 * r - 94 * g - 18 * b + 128 >> 8) + 128);
                    data[uvIndex++] = (byte) clamp((-38 * r - 74 * g + 112 * b + 128 >> 8) + 128);
                }
            }
        }
        return new YUV(data, width, height);
    }

    private static int clamp(int value) {
        return value < 0 ? 0 : (value > 255 ? 255 : value);
    }
}
