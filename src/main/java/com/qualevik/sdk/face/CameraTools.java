/*
 * Converts display rotation constants to degrees and looks up a camera's camera2 hardware level;
 * neither method keeps any state.
 */
package com.qualevik.sdk.face;

import android.content.Context;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.view.Surface;

/**
 * Camera and orientation helpers of the face engine.
 */
public class CameraTools {

    /**
     * Degrees (0, 90, 180, 270) for a display rotation constant (Surface.ROTATION_*).
     */
    public static int getDeviceOrientation(int displayRotation) {
        switch (displayRotation) {
            case Surface.ROTATION_90:
                return 90;
            case Surface.ROTATION_180:
                return 180;
            case Surface.ROTATION_270:
                return 270;
            default:
                // Any value other than the three rotations, ROTATION_0 included, maps to 0.
                return 0;
        }
    }

    /**
     * The camera2 hardware level of the front (or back) camera, null when there is none.
     */
    public static Integer getHardwareSupportLevel(Context context, boolean front) {
        CameraManager manager = (CameraManager) context.getSystemService(Context.CAMERA_SERVICE);
        if (manager == null) {
            return null;
        }
        try {
            // Only front and back are matched, so an external camera never is.
            int facing = front ? CameraCharacteristics.LENS_FACING_FRONT : CameraCharacteristics.LENS_FACING_BACK;
            for (String id : manager.getCameraIdList()) {
                CameraCharacteristics characteristics = manager.getCameraCharacteristics(id);
                Integer lensFacing = characteristics.get(CameraCharacteristics.LENS_FACING);
                // lensFacing is checked for null first because comparing it with an int unboxes
                // it. The first matching id in list order decides, and other cameras facing the
                // same way are never examined.
                if (lensFacing != null && lensFacing == facing) {
                    return characteristics.get(CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL);
                }
            }
        } catch (CameraAccessException e) {
            // An access failure while listing or reading cameras gives null, the same result as
            // finding no camera.
            return null;
        }
        return null;
    }
}
