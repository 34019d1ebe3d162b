/*
 * Runs a camera preview on the camera2 API and feeds its frames to a callback. startPreview tears
 * down any earlier preview, picks the first camera with the requested facing, starts a background
 * handler thread, and opens the camera asynchronously. Once the camera opens, createSession makes
 * one repeating preview request aimed at the ImageReader and at the texture view's surface when it
 * exists. The one-permit semaphore makes destroyPreview wait while an open is still pending.
 * Rotation and mirroring are recorded at start and read through the getters.
 */
package com.qualevik.glide.person.presentation.screens.registration.face.face.camera2;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.ImageFormat;
import android.graphics.SurfaceTexture;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.CaptureRequest;
import android.media.Image;
import android.media.ImageReader;
import android.os.Handler;
import android.os.HandlerThread;
import android.view.Surface;

import com.qualevik.sdk.face.YUV;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Semaphore;

/**
 * The preview on the camera2 API: the camera draws on an {@link AutoFitTextureView} and an
 * ImageReader hands each YUV_420_888 frame, converted to NV21, to the frame callback.
 */
public class Camera2Wrapper implements CameraWrapper {

    /**
     * The ImageReader frames and the preview buffer both use this size. The texture view's ratio
     * uses it swapped, as 480:640.
     */
    private static final int FRAME_WIDTH = 640;
    private static final int FRAME_HEIGHT = 480;

    private final Context context;
    private final AutoFitTextureView textureView;
    /**
     * Volatile because it can be replaced from any thread while the background thread reads it for
     * every frame.
     */
    private volatile PreviewFrameCallback frameCallback;

    private HandlerThread backgroundThread;
    private Handler backgroundHandler;
    private CameraDevice cameraDevice;
    private CameraCaptureSession captureSession;
    private ImageReader imageReader;
    private int degreesToRotate = 0;
    private boolean mirrored = false;
    /**
     * One permit. It is held from just before openCamera until the state callback first fires, and
     * by destroyPreview while it closes the session and the device.
     */
    private final Semaphore cameraOpenCloseLock = new Semaphore(1);

    public Camera2Wrapper(Context context, AutoFitTextureView textureView) {
        this.context = context;
        this.textureView = textureView;
    }

    @SuppressLint("MissingPermission")
    @Override
    public void startPreview(int facing) throws Exception {
        // Any earlier camera, reader and thread are released first, so a second startPreview call
        // replaces the running preview.
        destroyPreview();
        CameraManager manager = (CameraManager) context.getSystemService(Context.CAMERA_SERVICE);
        // Facing 1 maps to the front lens and any other value maps to the back lens, matching the
        // facing numbers documented in CameraWrapper.
        int lensFacing = facing == 1 ? CameraCharacteristics.LENS_FACING_FRONT : CameraCharacteristics.LENS_FACING_BACK;
        String cameraId = null;
        for (String id : manager.getCameraIdList()) {
            Integer idFacing = manager.getCameraCharacteristics(id).get(CameraCharacteristics.LENS_FACING);
            if (idFacing != null && idFacing == lensFacing) {
                cameraId = id;
                break;
            }
        }
        // With no matching lens the method throws before the thread or reader is created, so
        // nothing new has to be released.
        if (cameraId == null) {
            throw new CameraAccessException(CameraAccessException.CAMERA_DISCONNECTED, "No camera facing " + facing);
        }
        CameraCharacteristics characteristics = manager.getCameraCharacteristics(cameraId);
        Integer sensorOrientation = characteristics.get(CameraCharacteristics.SENSOR_ORIENTATION);
        // Taken straight from the sensor orientation, or 0 when the camera does not report one.
        degreesToRotate = sensorOrientation == null ? 0 : sensorOrientation;
        mirrored = lensFacing == CameraCharacteristics.LENS_FACING_FRONT;

        backgroundThread = new HandlerThread("CameraBackground");
        backgroundThread.start();
        backgroundHandler = new Handler(backgroundThread.getLooper());

        // A limit of 2 images lets one frame be processed while the next one queues.
        // acquireLatestImage discards older queued frames, so a slow callback does not build up a
        // backlog.
        imageReader = ImageReader.newInstance(FRAME_WIDTH, FRAME_HEIGHT, ImageFormat.YUV_420_888, 2);
        imageReader.setOnImageAvailableListener(reader -> {
            Image image = reader.acquireLatestImage();
            if (image == null) {
                return;
            }
            try {
                // Read once into a local, so a concurrent switch to null between the check and the
                // call cannot cause a NullPointerException.
                PreviewFrameCallback callback = frameCallback;
                if (callback != null) {
                    callback.onPreviewFrame(new YUV(toNv21(image), image.getWidth(), image.getHeight(), System.currentTimeMillis()));
                }
            } finally {
                // Closing in finally returns the buffer to the reader even when the callback
                // throws. Without it, the reader stops after 2 unclosed images.
                image.close();
            }
        }, backgroundHandler);

        textureView.setAspectRatio(FRAME_HEIGHT, FRAME_WIDTH);
        CameraDevice.StateCallback stateCallback = new CameraDevice.StateCallback() {
            // Guards the semaphore so it is released only once per open, whichever callback fires
            // and however many times.
            private boolean openLockReleased;

            @Override
            public void onOpened(CameraDevice camera) {
                cameraDevice = camera;
                try {
                    // The session is configured later, in onConfigured. The finally below frees
                    // the lock even if createSession throws.
                    createSession();
                } finally {
                    releaseOpenLock();
                }
            }

            @Override
            public void onDisconnected(CameraDevice camera) {
                camera.close();
                cameraDevice = null;
                releaseOpenLock();
            }

            @Override
            public void onError(CameraDevice camera, int error) {
                camera.close();
                cameraDevice = null;
                releaseOpenLock();
            }

            private void releaseOpenLock() {
                if (!openLockReleased) {
                    openLockReleased = true;
                    cameraOpenCloseLock.release();
                }
            }
        };
        // Taken before openCamera and released by the state callback, or in the catch below if
        // openCamera throws, so the permit is not kept by a failed call.
        cameraOpenCloseLock.acquireUninterruptibly();
        try {
            manager.openCamera(cameraId, stateCallback, backgroundHandler);
        } catch (Exception e) {
            cameraOpenCloseLock.release();
            throw e;
        }
    }

    private void createSession() {
        try {
            final List<Surface> targets = new ArrayList<>();
            // The texture may not be available yet. In that case the session targets only the
            // ImageReader, and frames still arrive without an on-screen preview.
            SurfaceTexture texture = textureView.getSurfaceTexture();
            if (texture != null) {
                // Sizes the preview buffer to the capture size, so both targets receive 640x480.
                texture.setDefaultBufferSize(FRAME_WIDTH, FRAME_HEIGHT);
                targets.add(new Surface(texture));
            }
            targets.add(imageReader.getSurface());
            final CaptureRequest.Builder builder = cameraDevice.createCaptureRequest(CameraDevice.TEMPLATE_PREVIEW);
            for (Surface target : targets) {
                builder.addTarget(target);
            }
            cameraDevice.createCaptureSession(targets, new CameraCaptureSession.StateCallback() {
                @Override
                public void onConfigured(CameraCaptureSession session) {
                    // destroyPreview may have cleared the device while configuration was pending;
                    // the late session is then not kept.
                    if (cameraDevice == null) {
                        return;
                    }
                    captureSession = session;
                    try {
                        // No capture callback is passed, because frames arrive through the
                        // ImageReader instead.
                        session.setRepeatingRequest(builder.build(), null, backgroundHandler);
                    } catch (CameraAccessException ignored) {
                        // The camera went away; destroyPreview cleans up.
                    }
                }

                @Override
                public void onConfigureFailed(CameraCaptureSession session) {
                }
            }, backgroundHandler);
        } catch (CameraAccessException ignored) {
            // The camera went away; destroyPreview cleans up.
        }
    }

    private static byte[] toNv21(Image image) {
        int width = image.getWidth();
        int height = image.getHeight();
        // NV21 holds a full Y plane followed by interleaved V/U samples at quarter resolution. For
        // 640x480 that is 307200 Y bytes plus 153600 chroma bytes, 460800 in all.
        byte[] nv21 = new byte[width * height * 3 / 2];
        Image.Plane[] planes = image.getPlanes();
        ByteBuffer y = planes[0].getBuffer();
        int rowStride = planes[0].getRowStride();
        int position = 0;
        for (int row = 0; row < height; row++) {
            // Copies row by row because the row stride can exceed the width with padding; only the
            // first width bytes of each row are kept.
            y.position(row * rowStride);
            y.get(nv21, position, width);
            position += width;
        }
        ByteBuffer u = planes[1].getBuffer();
        ByteBuffer v = planes[2].getBuffer();
        int chromaRowStride = planes[1].getRowStride();
        int chromaPixelStride = planes[1].getPixelStride();
        // Each 2x2 pixel block shares one chroma pair, written V first and then U as NV21 orders
        // them. The U plane's row and pixel strides index both the U and V buffers.
        for (int row = 0; row < height / 2; row++) {
            for (int col = 0; col < width / 2; col++) {
                int index = row * chromaRowStride + col * chromaPixelStride;
                nv21[position++] = v.get(index);
                nv21[position++] = u.get(index);
            }
        }
        return nv21;
    }

    @Override
    public void stopPreview() {
        // Stops the repeating request but keeps the session and the device open; destroyPreview is
        // what releases them.
        if (captureSession != null) {
            try {
                captureSession.stopRepeating();
            } catch (CameraAccessException | IllegalStateException ignored) {
                // Already stopped.
            }
        }
    }

    @Override
    public void destroyPreview() {
        // Waits until any pending open has reached its state callback, so the device is not closed
        // halfway through being delivered.
        cameraOpenCloseLock.acquireUninterruptibly();
        if (captureSession != null) {
            captureSession.close();
            captureSession = null;
        }
        if (cameraDevice != null) {
            cameraDevice.close();
            cameraDevice = null;
        }
        cameraOpenCloseLock.release();
        if (imageReader != null) {
            imageReader.close();
            imageReader = null;
        }
        if (backgroundThread != null) {
            // quitSafely lets messages already due on the thread run before its looper ends.
            backgroundThread.quitSafely();
            backgroundThread = null;
            backgroundHandler = null;
        }
    }

    @Override
    public void setPreviewFrameCallbackWithBuffer(PreviewFrameCallback callback) {
        frameCallback = callback;
    }

    @Override
    public int getDegreesToRotate() {
        return degreesToRotate;
    }

    @Override
    public boolean isMirrored() {
        return mirrored;
    }
}
