/*
 * Checked exception carrying a 3D liveness error code next to its message; getErrorCode reads the
 * code back.
 */
package com.qualevik.face.liveness3d;

/**
 * Thrown by the 3D liveness engine (also from its native side) with an error code.
 */
public class DaonFaceLiveness3DException extends Exception {

    private final int errorCode;

    public DaonFaceLiveness3DException(int code, String message) {
        super(message);
        errorCode = code;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
