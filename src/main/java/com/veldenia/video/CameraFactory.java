/*
 * Opens and configures a legacy android.hardware.Camera and provides the sizing helpers its
 * preview needs. getCameraInstance opens the first camera with the requested facing, derives image
 * and display rotations from the sensor orientation and the display rotation, and applies the
 * nearest supported preview size with JPEG capture and NV21 preview. The other methods orient the
 * preview size, fit a view to its aspect ratio and allocate a frame buffer.
 */
package com.veldenia.video;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.ImageFormat;
import android.hardware.Camera;
import android.hardware.Camera.CameraInfo;
import android.view.Display;
import android.view.Gravity;
import android.view.Surface;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.veldenia.util.OrientationHelper;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class CameraFactory {
    /**
     * Returned by getCameraInstance. camera stays null when no camera has the requested facing,
     * and info then holds the last camera queried.
     */
    public static class CameraInstance
    {
        public Camera camera;
        public int displayRotation;
        public int imageRotation;
        public CameraInfo info;
    }

    private static Logger logger = LoggerFactory.getLogger(CameraFactory.class);

    public static CameraInstance getCameraInstance(Context context)
    {
        // A zero width and height keep the camera's default preview size.
        return getCameraInstance(context, 0, 0);
    }

    /**
     * Obtain the camera supported size nearest to the requested one
     */
    protected static Camera.Size getNearestSize(int reqWidth, int reqHeight, List<Camera.Size> sizes) {
        // An empty list fails here at get(0).
        Camera.Size bestSize = sizes.get(0);
        for (Camera.Size size : sizes) {
            // A size replaces the best only when it is no farther in both width and height, and
            // ties go to the later entry. For a 720x480 request over 1920x1080, 640x480 and
            // 720x480, the choice moves to 640x480 and then to 720x480.
            if ((Math.abs(size.width - reqWidth) <= Math.abs(bestSize.width - reqWidth))
                    && (Math.abs(size.height - reqHeight) <= Math.abs(bestSize.height - reqHeight))) {
                bestSize = size;
            }
        }

        return bestSize;
    }

    public static Camera.Size getOrientedPreviewSize(Context context, Camera camera) {
        int screenOrientation = OrientationHelper.getScreenOrientation(context);
        Camera.Size previewSize = camera.getParameters().getPreviewSize();
        if (screenOrientation == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                || screenOrientation == ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT) {
            // Swaps to height by width on portrait screens; camera.new Size is needed because
            // Camera.Size is an inner class.
            return camera.new Size(previewSize.height, previewSize.width);
        }

        return previewSize;
    }

    @SuppressWarnings("deprecation")
    protected static int getRotationDegrees(Context context) {
        WindowManager windowManager = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE));
        Display display = windowManager.getDefaultDisplay();
        int rotation = display.getRotation();

        int degrees = 0;
        switch (rotation) {
            case Surface.ROTATION_0:
                degrees = 0;
                break;
            case Surface.ROTATION_90:
                degrees = 90;
                break;
            case Surface.ROTATION_180:
                degrees = 180;
                break;
            case Surface.ROTATION_270:
                degrees = 270;
                break;
        }

        return degrees;
    }

    public static ViewGroup.LayoutParams makeAspectRatioParams(Camera.Size cameraSize, int width, int height) {
        // Shrinks one side so the box matches the camera's aspect ratio and still fits. For a
        // 480x720 oriented size in a 1080x1920 view, the ratio is 0.667 and the fitted width of
        // 1280 is too wide, so the height becomes round(1080/0.667) = 1620 and the result is
        // 1080x1620, centred.
        double cameraRatio = (float) cameraSize.width / cameraSize.height;
        int adjustedWidth = (int) Math.round(height * cameraRatio);
        int adjustedHeight = (int) Math.round(width / cameraRatio);

        if (adjustedWidth <= width) {
            width = adjustedWidth;
        } else {
            height = adjustedHeight;
        }

        return new FrameLayout.LayoutParams(width, height, Gravity.CENTER);
    }

    public static byte[] makePreviewCallbackBuffer(Camera camera) {
        Camera.Parameters parameters = camera.getParameters();
        Camera.Size size = parameters.getPreviewSize();

        // Bytes per frame come from the preview format's bits per pixel. NV21 uses 12, so a
        // 720x480 preview needs 720*480*1.5 = 518400 bytes.
        float bitsPerPixel = ((float) ImageFormat.getBitsPerPixel(parameters.getPreviewFormat())) / (float) 8;
        int bufferSize = (int) ((float) size.width *
                (float) size.height * bitsPerPixel);

        return new byte[bufferSize];
    }

    public static int getOppositeFacing(int cameraFacing) {
        // Every value other than front, back included, maps to front.
        return (cameraFacing == CameraInfo.CAMERA_FACING_FRONT) ?
                CameraInfo.CAMERA_FACING_BACK : CameraInfo.CAMERA_FACING_FRONT;
    }

    public static CameraInstance getCameraInstance(Context context, int reqWidth, int reqHeight)
    {
        return CameraFactory.getCameraInstance(context, CameraInfo.CAMERA_FACING_FRONT, reqWidth, reqHeight);
    }

    /**
     * Obtain the first camera with the given facing
     */
    public static CameraInstance getCameraInstance(Context context, int cameraFacing, int reqWidth, int reqHeight)
    {
        CameraInstance cameraInstance = new CameraInstance();
        cameraInstance.info = new Camera.CameraInfo();

        int numberOfCameras = Camera.getNumberOfCameras();
        int windowRotation = getRotationDegrees(context);

        for(int i = 0; i < numberOfCameras; i++)
        {
            Camera.getCameraInfo(i, cameraInstance.info);
            if(cameraInstance.info.facing == cameraFacing)
            {
                try
                {
                    cameraInstance.camera = Camera.open(i);
                    // The front preview is mirrored, so its display rotation inverts the image
                    // rotation: a front sensor at 270 with the window at 0 gives image 270 and
                    // display 90. A back sensor at 90 uses 90 for both.
                    if(cameraFacing == CameraInfo.CAMERA_FACING_FRONT)
                    {
                        cameraInstance.imageRotation = (cameraInstance.info.orientation + windowRotation) % 360;
                        cameraInstance.displayRotation = (360 - cameraInstance.imageRotation) % 360;
                    }
                    else
                    {
                        cameraInstance.imageRotation = (cameraInstance.info.orientation - windowRotation + 360) % 360;
                        cameraInstance.displayRotation = cameraInstance.imageRotation;
                    }

                    Camera.Parameters params = cameraInstance.camera.getParameters();
                    // A zero or negative request size skips this and keeps the driver's default
                    // preview size.
                    if (reqWidth > 0 && reqHeight > 0) {
                        Camera.Size previewSize = getNearestSize(reqWidth, reqHeight, params.getSupportedPreviewSizes());
                        logger.debug("nearest supported size to ({}x{}) is ({}x{})", reqWidth, reqHeight, previewSize.width, previewSize.height);
                        params.setPreviewSize(previewSize.width, previewSize.height);
                    }

                    params.setPictureFormat(ImageFormat.JPEG);
                    params.setPreviewFormat(ImageFormat.NV21);
                    params.setJpegQuality(100);
                    // setRotation applies to captured JPEGs, while setDisplayOrientation turns
                    // only the preview. The parameters are read back so the log shows the values
                    // the driver accepted.
                    params.setRotation(cameraInstance.imageRotation);
                    cameraInstance.camera.setParameters(params);
                    cameraInstance.camera.setDisplayOrientation(cameraInstance.displayRotation);
                    params = cameraInstance.camera.getParameters();
                    logger.debug("new values: rate = {}, quality = {}, pictureFormat = {}, previewFormat = {}",
                            params.getPreviewFrameRate(), params.getJpegQuality(), params.getPictureFormat(), params.getPreviewFormat());

                    // Stops at the first matching camera, so later cameras with the same facing
                    // are never opened.
                    break;
                }
                catch(RuntimeException e)
                {
                    logger.error("Camera failed to open: {}", e.getLocalizedMessage());
                    // A camera that opened but then failed configuration is released before the
                    // rethrow, so the device is not left held.
                    if(cameraInstance.camera != null)
                        cameraInstance.camera.release();
                    throw e;
                }
            }
        }

        return cameraInstance;
    }
}
