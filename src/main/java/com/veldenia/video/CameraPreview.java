/*
 * Preview surface for a camera. The display is attached only when a camera is set and the surface
 * exists, the attach is retried on each surface creation and change, and the display is detached
 * from the camera when the surface goes away.
 */
package com.veldenia.video;

import android.content.Context;
import android.hardware.Camera;
import android.util.AttributeSet;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.io.IOException;

/**
 * The view the camera draws its preview into. setCamera attaches a camera (null detaches it); the
 * preview display is set whenever both the camera and the surface exist. CameraFactory sets the
 * display orientation, so the camera info is not needed here.
 */
public class CameraPreview extends SurfaceView implements SurfaceHolder.Callback {

    private static final String TAG = "CameraPreview";

    private Camera _camera;
    private boolean _surfaceReady;

    public CameraPreview(Context context) {
        this(context, null);
    }

    public CameraPreview(Context context, AttributeSet attrs) {
        super(context, attrs);
        getHolder().addCallback(this);
    }

    public void setCamera(Camera camera, Camera.CameraInfo info) {
        _camera = camera;
        // If the surface already exists, the display is attached now; otherwise surfaceCreated
        // attaches it later.
        attachDisplay();
    }

    private void attachDisplay() {
        // setCamera and surface creation can happen in either order, since both end up here and
        // this check waits until the other has happened.
        if (_camera == null || !_surfaceReady) {
            return;
        }
        try {
            _camera.setPreviewDisplay(getHolder());
        } catch (IOException e) {
            Log.e(TAG, "Cannot set the preview display", e);
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        _surfaceReady = true;
        attachDisplay();
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        // Runs the same guarded attach after every size or format change.
        attachDisplay();
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // The camera stays set, so a recreated surface reattaches it without another setCamera
        // call.
        _surfaceReady = false;
        if (_camera != null) {
            try {
                _camera.setPreviewDisplay(null);
            } catch (IOException e) {
                Log.e(TAG, "Cannot detach the preview display", e);
            }
        }
    }
}
