/*
 * Common interface over the two camera wrappers. A caller starts the preview with a facing,
 * receives frames through the callback, stops them with stopPreview and releases the camera with
 * destroyPreview. It reads the rotation and the mirroring to orient the frames.
 */
package com.qualevik.glide.person.presentation.screens.registration.face.face.camera2;

import com.qualevik.sdk.face.YUV;

/**
 * A camera preview the face screens drive the same way whichever camera API is behind it.
 * Facing values are those of {@link android.hardware.Camera.CameraInfo}: 0 back, 1 front.
 */
public interface CameraWrapper {

    /**
     * Receives each preview frame as NV21.
     */
    interface PreviewFrameCallback {
        void onPreviewFrame(YUV frame);
    }

    void startPreview(int facing) throws Exception;

    void stopPreview();

    void destroyPreview();

    /**
     * Frames go to the callback while it is set; null stops the delivery.
     */
    void setPreviewFrameCallbackWithBuffer(PreviewFrameCallback callback);

    /**
     * Degrees the frames must be turned clockwise to stand upright on the screen.
     */
    int getDegreesToRotate();

    /**
     * True when the preview shows a mirror image (front camera).
     */
    boolean isMirrored();
}
