package com.qualevik.face.authentication;

/**
 * Options of template creation, read by the native side.
 */
public class DaonFaceV3Params {
    /** Whether the image is searched for a face before the template is made. */
    public boolean DETECT_FACE = true;
    /** Smallest face, as a fraction of the shorter image side. */
    public float MIN_FACE_SIZE = 0.1f;
}
