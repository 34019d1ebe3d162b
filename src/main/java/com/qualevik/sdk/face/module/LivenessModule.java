/*
 * Extends Module with liveness operations on Bitmap, YUV or byte frames: scoring enrolled bytes
 * against a frame, analysing or describing a frame into a Bundle, encoding a Bitmap, and tracking
 * progress through isActive, isComplete and reset.
 */
package com.qualevik.sdk.face.module;

import android.graphics.Bitmap;
import android.os.Bundle;

import com.qualevik.sdk.face.YUV;

public interface LivenessModule extends Module {

    float scoreBitmap(byte[] enrol, Bitmap verify) throws Exception;

    float scoreYuv(byte[] enrol, YUV verify, int uprightOrientation) throws Exception;

    float scoreBytes(byte[] enrol, byte[] verify) throws Exception;

    Bundle analyzeBitmap(Bitmap frame);

    Bundle analyzeYuv(YUV frame);

    Bundle analyzeBytes(byte[] frame);

    boolean isActive();

    Bundle describeBitmap(Bitmap frame);

    Bundle describeYuv(YUV frame);

    boolean isComplete();

    void reset();

    byte[] encodeBitmap(Bitmap frame) throws Exception;
}
