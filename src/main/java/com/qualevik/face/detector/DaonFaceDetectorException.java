/*
 * Checked exception carrying a face detector error code next to its message; getErrorCode reads
 * the code back.
 */
package com.qualevik.face.detector;

/**
 * Thrown by the face detector (also from its native side) with an error code.
 */
public class DaonFaceDetectorException extends Exception {

    private final int errorCode;

    public DaonFaceDetectorException(int code, String message) {
        super(message);
        errorCode = code;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
