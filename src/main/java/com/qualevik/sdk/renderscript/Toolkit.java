/*
 * Converts YUV camera frames to RGBA bytes in plain Java. One pass visits every pixel, reads its
 * luma and the chroma pair shared by its 2x2 block, applies fixed conversion factors and clamps
 * each channel.
 */
package com.qualevik.sdk.renderscript;

/**
 * Image conversions of the face engine, in plain Java.
 */
public final class Toolkit {

    /**
     * The single shared instance; the private constructor prevents any other.
     */
    public static final Toolkit INSTANCE = new Toolkit();

    private Toolkit() {
    }

    /**
     * Converts a YUV frame (NV21: V before U; YV12: planar V then U) to RGBA, 4 bytes a pixel.
     */
    public byte[] yuvToRgb(byte[] inputArray, int sizeX, int sizeY, YuvFormat format) {
        byte[] out = new byte[sizeX * sizeY * 4];
        int frameSize = sizeX * sizeY;
        int chromaWidth = sizeX / 2;
        for (int y = 0; y < sizeY; y++) {
            for (int x = 0; x < sizeX; x++) {
                int luminance = inputArray[y * sizeX + x] & 0xff;
                int u;
                int v;
                if (format == YuvFormat.NV21) {
                    // NV21 chroma rows are sizeX bytes of interleaved V,U pairs; x & ~1 rounds x
                    // down to even, so x=5 on row y reads V at offset 4 and U at offset 5 of
                    // chroma row y/2.
                    int index = frameSize + (y / 2) * sizeX + (x & ~1);
                    v = (inputArray[index] & 0xff) - 128;
                    u = (inputArray[index + 1] & 0xff) - 128;
                } else {
                    // In the planar layout each chroma plane is frameSize/4 bytes with rows
                    // sizeX/2 wide, and the V plane comes first.
                    int index = (y / 2) * chromaWidth + x / 2;
                    v = (inputArray[frameSize + index] & 0xff) - 128;
                    u = (inputArray[frameSize + frameSize / 4 + index] & 0xff) - 128;
                }
                int pixel = (y * sizeX + x) * 4;
                // Every channel is clamped to 0..255 before the byte cast, so strong chroma cannot
                // wrap around.
                out[pixel] = (byte) clamp(luminance + (int) (1.402f * v));
                out[pixel + 1] = (byte) clamp(luminance - (int) (0.344f * u + 0.714f * v));
                out[pixel + 2] = (byte) clamp(luminance + (int) (1.772f * u));
                out[pixel + 3] = (byte) 0xff;
            }
        }
        return out;
    }

    private static int clamp(int value) {
        return value < 0 ? 0 : (value > 255 ? 255 : value);
    }
}
