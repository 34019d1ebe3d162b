/*
 * Tuning values handed unchanged to the native detector, one per detect call.
 */
package com.qualevik.face.detector;

public class DetectorParams {
    public float MIN_FACE_SIZE = 0.1f;
    public float MIN_SECOND_FACE_SIZE = 0.5f;
    public boolean RETURN_FIRST_FACE = false;
}
