/*
 * Runs a camera preview on the legacy Camera API and delivers NV21 frames to a callback through a
 * reused buffer. startPreview replaces any earlier camera, opens the first camera with the
 * requested facing, and sets the display orientation from the sensor orientation and the screen
 * rotation. It starts the preview on the view's surface if that surface already exists; otherwise
 * surfaceCreated attaches it later. The frame callback can be swapped while the preview runs. Each
 * frame is copied before it is handed on, so the buffer can go straight back to the camera.
 */
package com.qualevik.glide.person.presentation.screens.registration.face.face.camera2;

import android.app.Activity;
import android.hardware.Camera;
import android.view.Surface;
import android.view.SurfaceHolder;

import com.qualevik.sdk.face.YUV;

import java.io.IOException;

/**
 * The preview on the legacy android.hardware.Camera API, drawn on a {@link VeriflyCameraView}.
 */
@SuppressWarnings("deprecation")
public class CameraLegacyWrapper implements CameraWrapper, SurfaceHolder.Callback {

    private final Activity activity;
    private final VeriflyCameraView view;
    /**
     * Holds the constructor's callback until startPreview installs it, and is read by the frame
     * handler, so a replacement takes effect on the next frame.
     */
    private PreviewFrameCallback frameCallback;

    private Camera camera;
    private int degreesToRotate = 0;
    private boolean mirrored = false;
    private int frameWidth;
    private int frameHeight;

    public CameraLegacyWrapper(Activity activity, PreviewFrameCallback frameCallback, VeriflyCameraView view) {
        this.activity = activity;
        this.frameCallback = frameCallback;
        this.view = view;
        // Registering here lets surfaceCreated attach the preview once the surface exists, even
        // when the camera started first.
        view.getHolder().addCallback(this);
    }

    @Override
    public void startPreview(int facing) throws Exception {
        destroyPreview();
        // Stays 0 when no camera has the requested facing, so camera 0 is opened instead.
        int cameraId = 0;
        Camera.CameraInfo info = new Camera.CameraInfo();
        for (int id = 0; id < Camera.getNumberOfCameras(); id++) {
            Camera.getCameraInfo(id, info);
            if (info.facing == facing) {
                cameraId = id;
                break;
            }
        }
        camera = Camera.open(cameraId);
        if (camera == null) {
            throw new IOException("Camera " + cameraId + " could not be opened");
        }
        Camera.getCameraInfo(cameraId, info);
        mirrored = info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT;

        int displayDegrees = displayDegrees();
        if (mirrored) {
            // Front camera: the rotations add, and the display is turned back by the rest of a
            // full circle. For example, orientation 270 with the screen at 0 gives 270 and a
            // display orientation of (360-270)%360 = 90.
            degreesToRotate = (info.orientation + displayDegrees) % 360;
            camera.setDisplayOrientation((360 - degreesToRotate) % 360);
        } else {
            // Back camera: the screen rotation is subtracted, and 360 is added before the modulo
            // to keep the result non-negative. Orientation 90 with the screen at 270 gives
            // (90-270+360)%360 = 180.
            degreesToRotate = (info.orientation - displayDegrees + 360) % 360;
            camera.setDisplayOrientation(degreesToRotate);
        }

        // frameWidth and frameHeight keep their earlier values if no preview size is reported.
        // They size both the callback buffer and each frame passed on.
        Camera.Size size = camera.getParameters().getPreviewSize();
        if (size != null) {
            frameWidth = size.width;
            frameHeight = size.height;
        }
        // Without a valid surface yet, the preview starts with no display, and surfaceCreated
        // attaches one later.
        if (view.getHolder().getSurface() != null && view.getHolder().getSurface().isValid()) {
            camera.setPreviewDisplay(view.getHolder());
        }
        setPreviewFrameCallbackWithBuffer(frameCallback);
        camera.startPreview();
    }

    private int displayDegrees() {
        switch (activity.getWindowManager().getDefaultDisplay().getRotation()) {
            case Surface.ROTATION_90:
                return 90;
            case Surface.ROTATION_180:
                return 180;
            case Surface.ROTATION_270:
                return 270;
            default:
                return 0;
        }
    }

    @Override
    public void stopPreview() {
        if (camera != null) {
            // The callback is detached before the preview stops, so no frame arrives once the
            // preview has stopped.
            camera.setPreviewCallbackWithBuffer(null);
            camera.stopPreview();
        }
    }

    @Override
    public void destroyPreview() {
        if (camera != null) {
            stopPreview();
            camera.release();
            camera = null;
        }
    }

    @Override
    public void setPreviewFrameCallbackWithBuffer(PreviewFrameCallback callback) {
        frameCallback = callback;
        if (camera == null) {
            return;
        }
        if (callback == null) {
            camera.setPreviewCallbackWithBuffer(null);
            return;
        }
        if (frameWidth > 0 && frameHeight > 0) {
            // Queues one buffer of width*height*3/2 bytes, for example 460800 for 640x480. Frames
            // arrive only while a buffer is queued, so when the size is unknown no buffer is
            // added.
            camera.addCallbackBuffer(new byte[frameWidth * frameHeight * 3 / 2]);
        }
        camera.setPreviewCallbackWithBuffer(new Camera.PreviewCallback() {
            @Override
            public void onPreviewFrame(byte[] data, Camera cam) {
                PreviewFrameCallback current = frameCallback;
                if (current != null && data != null) {
                    // The data is cloned, so the callback owns its copy; the same array goes
                    // straight back to the camera below.
                    current.onPreviewFrame(new YUV(data.clone(), frameWidth, frameHeight, System.currentTimeMillis()));
                }
                // Returning the buffer is what lets the next frame arrive, and it happens even
                // when no callback is set.
                cam.addCallbackBuffer(data);
            }
        });
    }

    @Override
    public int getDegreesToRotate() {
        return degreesToRotate;
    }

    @Override
    public boolean isMirrored() {
        return mirrored;
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        if (camera != null) {
            try {
                camera.setPreviewDisplay(holder);
                // The preview is started again after the display is set, for a camera that began
                // before the surface existed.
                camera.startPreview();
            } catch (IOException ignored) {
                // The preview stays without a surface; frames still arrive.
            }
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
    }
}
