/*
 * Streams camera preview frames to listeners and spreads camera setup and teardown across two
 * executors. start() initializes the camera executor and queues startCamera on it. startCamera
 * opens the camera at 720x480, registers one reusable callback buffer and starts the preview, then
 * posts startPreview to the foreground executor, which attaches the view and reports ready. Each
 * preview frame is wrapped, delivered as mode 2, deleted, and its buffer is handed back to the
 * camera. stop() detaches the view and queues stopCamera, which releases the camera and posts
 * stopCameraThread, which shuts the executor down and reports the release.
 */
package com.veldenia.smma.session.dataprovider;

import android.content.Context;
import android.hardware.Camera;

import com.veldenia.smma.ImageContainer;
import com.veldenia.smma.ImageDescriptor;
import com.veldenia.smma.param.SmmaParams;
import com.veldenia.smma.session.executors.ResourceExecutor;
import com.veldenia.smma.smma;
import com.veldenia.video.CameraFactory;
import com.veldenia.video.CameraPreview;

import java.util.concurrent.Executor;

public class ImageDataProvider extends RecognizerDataProvider implements Camera.PreviewCallback, Camera.ErrorCallback {
    protected Context _context;
    protected CameraFactory.CameraInstance _camera;
    protected byte[] _imageBuffer;
    protected ImageDescriptor _imageDescriptor;
    protected CameraPreview _preview;
    protected Executor _foregroundExecutor;
    protected ResourceExecutor _cameraExecutor;
    /**
     * This flag is true from start until stop, so stop can tell a provider that never started from
     * one whose camera is still opening while _camera is null.
     */
    private boolean _cameraStarted;

    public ImageDataProvider (Context context, CameraPreview preview, Executor foregroundExecutor, ResourceExecutor cameraExecutor) {
        // Only the application context is kept, and it outlives any single activity.
        _context = context.getApplicationContext();
        _preview = preview;
        _foregroundExecutor = foregroundExecutor;
        _cameraExecutor = cameraExecutor;
    }
    
    @Override
    public int getMode() {
        // Mode 2 marks image data; GetPermissions maps it to CAMERA.
        return 2;
    }

    @Override
    public void onError(int error, Camera camera) {
        // Teardown is queued before FAILED is reported; depending on the executors, the release
        // notice may reach listeners before or after the error.
        stop();
        notifyErrored(DataProviderError.FAILED);
    }

    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        // The frame goes synchronously to every listener and is deleted right after, so listeners
        // must not keep it beyond the call.
        ImageContainer imageFrame = smma.makeImageContainer(System.currentTimeMillis(), data, _imageDescriptor);
        notifyListeners(2, imageFrame);
        imageFrame.delete();

        // The field is read once into a local, so stopCamera clearing _camera on another thread
        // cannot cause a null access between the check and the use. Requeuing the buffer lets the
        // camera fill it with the next frame.
        CameraFactory.CameraInstance instance = _camera;
        if (instance != null) {
            instance.camera.addCallbackBuffer(_imageBuffer);
        }
    }

    @Override
    public void start() {
        try {
            // initialize must come before execute, because the handler-thread executor creates its
            // inner executor only in initialize.
            _cameraExecutor.initialize();
            _cameraStarted = true;
            _cameraExecutor.execute(new Runnable() {
                @Override
                public void run() {
                    startCamera();
                }
            });
        } catch (Exception e) {
            notifyErrored(DataProviderError.UNAVAILABLE);
        }
    }

    protected void startCamera() {
        try {
            // The returned instance carries the camera, its info and the image rotation used for
            // the descriptor.
            _camera = CameraFactory.getCameraInstance(_context, 720, 480);
            _imageDescriptor = SmmaParams.makeImageDescriptor(_camera.camera, _camera.imageRotation);
            // A single buffer is queued here and requeued after each frame, so at most one frame
            // is in flight at a time.
            _imageBuffer = CameraFactory.makePreviewCallbackBuffer(_camera.camera);
            _camera.camera.addCallbackBuffer(_imageBuffer);
            // Camera errors are routed to onError and frames to onPreviewFrame on this object.
            _camera.camera.setErrorCallback(this);
            _camera.camera.setPreviewCallbackWithBuffer(this);
            _camera.camera.startPreview();
            // View attachment moves to the foreground executor, so the camera executor handles
            // only camera calls.
            _foregroundExecutor.execute(new Runnable() {
                @Override
                public void run() {
                    startPreview();
                }
            });

        } catch (Exception e) {
            // On any setup failure a partly opened camera is released and cleared, so stopCamera
            // does not touch it later.
            if (_camera != null) {
                _camera.camera.release();
            }
            _camera = null;
            notifyErrored(DataProviderError.UNAVAILABLE);
        }
    }

    protected void startPreview() {
        try {
            // Ready is reported only after the view holds the camera, not when the camera opens.
            _preview.setCamera(_camera.camera, _camera.info);
            notifyReady();
        } catch (Exception e) {
            notifyErrored(DataProviderError.UNAVAILABLE);
        }
    }

    @Override
    public void stop() {
        // If the camera executor was never started, the release is reported right away and
        // nothing is scheduled.
        if (_camera == null && !_cameraStarted) {
            notifyReleased();
            return;
        }
        // Clearing the flag sends a later stop down the early path once the camera is gone.
        _cameraStarted = false;

        // The view is detached on the caller's thread before the camera is released on the camera
        // executor.
        _preview.setCamera(null,null);
        _cameraExecutor.execute(new Runnable() {
            @Override
            public void run() {
                stopCamera();
            }
        });
    }

    protected void stopCamera() {
        if (_camera != null) {
            // The frame callback is removed before the preview stops and the camera is released.
            _camera.camera.setPreviewCallbackWithBuffer(null);
            _camera.camera.stopPreview();
            _camera.camera.release();
            _camera = null;
        }
        // This runs even when _camera was null, so a failed start still ends with executor
        // shutdown and a release notice.
        _foregroundExecutor.execute(new Runnable() {
            @Override
            public void run() {
                stopCameraThread();
            }
        });
    }

    protected void stopCameraThread() {
        // Here shutDown runs on the foreground thread; the handler-thread executor then waits for
        // the camera thread unless it is called from that thread.
        _cameraExecutor.shutDown();
        notifyReleased();
    }
}
