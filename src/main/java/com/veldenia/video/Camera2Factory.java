/*
 * Drives a Camera2 preview through a CameraInstance that each step fills in for the next.
 * getCameraInfo picks a camera by lens facing and stores its manager, id, characteristics, stream
 * map and image rotation; the caller must then supply surfaces and cameraHandler before calling
 * openCamera. Opening is asynchronous: onOpened stores the device and creates a session on the
 * surfaces, and onConfigured stores the session and starts a repeating preview request. All of
 * these callbacks are delivered through cameraHandler.
 */
package com.veldenia.video;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.CameraMetadata;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.CaptureResult;
import android.hardware.camera2.TotalCaptureResult;
import android.hardware.camera2.params.StreamConfigurationMap;
import android.os.Handler;
import android.util.Size;
import android.view.Surface;

import com.veldenia.util.OrientationHelper;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Helper class for Camera 2 API
 */
public class Camera2Factory 
{
	/**
	 * Mutable state shared by the open, session and request steps. The surfaces list starts empty
	 * and must hold every output target before the session is created, because both the session
	 * and the request are built from it.
	 */
	public static class CameraInstance
	{
		public CameraCaptureSession captureSession;
		public CameraCharacteristics cameraCharacteristics;
		public CameraDevice camera;
		public String cameraId;
		public CameraManager cameraManager;
		public int imageRotation;
		public StreamConfigurationMap streamConfigurationMap;
		public List<Surface> surfaces = new ArrayList<>();

		public Handler cameraHandler;
	}
	
	private static Logger logger = LoggerFactory.getLogger(CameraFactory.class);
	
	protected static void createCameraCaptureRequest(final CameraInstance cameraInstance)
	{
		try
		{
			// The preview template with continuous-picture autofocus and auto control mode gives a
			// continuous stream for live display; each surface in the list becomes a target of the
			// request.
			CaptureRequest.Builder builder = cameraInstance.camera.createCaptureRequest(CameraDevice.TEMPLATE_PREVIEW);
			for(Surface surface : cameraInstance.surfaces)
				builder.addTarget(surface);

			builder.set(CaptureRequest.CONTROL_AF_MODE, CaptureRequest.CONTROL_AF_MODE_CONTINUOUS_PICTURE);
			builder.set(CaptureRequest.CONTROL_MODE, CameraMetadata.CONTROL_MODE_AUTO);
			
			// The request repeats until the session stops it or is closed; the callbacks take no
			// action per frame.
			cameraInstance.captureSession.setRepeatingRequest(builder.build(), new CameraCaptureSession.CaptureCallback() {
		        @Override
		        public void onCaptureCompleted(CameraCaptureSession session, CaptureRequest request, TotalCaptureResult result) {
		        }
		        
		        @Override
		        public void onCaptureProgressed(CameraCaptureSession session, CaptureRequest request, CaptureResult partialResult) {
		        }
		    }, cameraInstance.cameraHandler);
		}
		catch(CameraAccessException e)
		{
			throw new RuntimeException(e);
		}
	}
	
	protected static void createCameraCaptureSession(final CameraInstance cameraInstance)
	{
		try
		{					
			cameraInstance.camera.createCaptureSession(cameraInstance.surfaces, new CameraCaptureSession.StateCallback() {

				@Override
				public void onConfigured(CameraCaptureSession captureSession) {
					// Stored before the request is built, because createCameraCaptureRequest reads
					// the session from the instance.
					cameraInstance.captureSession = captureSession;
					
					createCameraCaptureRequest(cameraInstance);
				}

				@Override
				public void onConfigureFailed(CameraCaptureSession session) {
					
				}
			}, cameraInstance.cameraHandler);	
		}
		catch(CameraAccessException e)
		{
			throw new RuntimeException(e);
		}
	}		
	
	public static void getCameraInfo(CameraInstance cameraInstance, Context context)
	{
		// Defaults to the front-facing lens.
		getCameraInfo(cameraInstance, context, CameraCharacteristics.LENS_FACING_FRONT);
	}
	
	protected static int getImageRotation(CameraCharacteristics cameraCharacteristics, int windowRotation)
	{
		int imageRotation = 0;
		int sensorOrientation = cameraCharacteristics.get(CameraCharacteristics.SENSOR_ORIENTATION).intValue();
		int lensFacing = cameraCharacteristics.get(CameraCharacteristics.LENS_FACING).intValue();
        // Both formulas give 0 to 359. With the sensor at 270 and the window at 90, a front lens
        // yields (270+90)%360 = 0 and a back lens yields (270-90+360)%360 = 180; adding 360 keeps
        // the back-lens difference from going negative.
        if(lensFacing == CameraCharacteristics.LENS_FACING_FRONT)
        {
            imageRotation = (sensorOrientation + windowRotation) % 360;
        }
        else
        {
            imageRotation = (sensorOrientation - windowRotation + 360) % 360;
        }
        
        return imageRotation;
	}

	public static Size getOrientedSize(Context context, Size previewSize)
	{
	    int screenOrientation = OrientationHelper.getScreenOrientation(context);
	    // Portrait screens swap the sides, so a 1920x1080 preview size becomes 1080x1920 to match
	    // the upright view.
	    if(   screenOrientation == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
	       || screenOrientation == ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT)
	    {
	    	return new Size(previewSize.getHeight(), previewSize.getWidth());
	    }
	    
	    return previewSize;
	}
	
	@SuppressLint("MissingPermission")
	public static void openCamera(final CameraInstance cameraInstance)
	{
		try
		{
			cameraInstance.cameraManager.openCamera(cameraInstance.cameraId, new CameraDevice.StateCallback() {
					
					@Override
					public void onDisconnected(CameraDevice camera) {
						if(cameraInstance != null)
							camera.close();
					}
					
					@Override
					public void onError(CameraDevice camera, int error) {
						if(cameraInstance != null)
							camera.close();
					}
					
					@Override
					public void onOpened(CameraDevice camera) {
						// The device is saved before the session is requested, because
						// createCameraCaptureSession calls createCaptureSession on it.
						cameraInstance.camera = camera;
						createCameraCaptureSession(cameraInstance);
					}
				}, cameraInstance.cameraHandler);
		}
		catch(SecurityException se)
		{
			throw new RuntimeException(se);
		}
		catch(CameraAccessException e)
		{
			throw new RuntimeException(e);
		}
	}
	
	/**
	 * Obtain info of the first camera with the given lens facing that has a stream configuration map
	 */
	public static void getCameraInfo(CameraInstance cameraInstance, Context context, int lensFacingMode) 
	{		
		cameraInstance.cameraManager = (CameraManager) context.getSystemService(Context.CAMERA_SERVICE);
		
		try 
		{
		    for (String cameraId : cameraInstance.cameraManager.getCameraIdList()) 
		    {
		    	// Overwritten for each camera examined, so when none matches, this field holds the
		    	// last camera's values while cameraId and imageRotation keep whatever they held
		    	// before.
		    	cameraInstance.cameraCharacteristics = cameraInstance.cameraManager.getCameraCharacteristics(cameraId);
		        if (cameraInstance.cameraCharacteristics.get(CameraCharacteristics.LENS_FACING) == lensFacingMode)
		        {
		            cameraInstance.streamConfigurationMap = cameraInstance.cameraCharacteristics.get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP);
		            if(cameraInstance.streamConfigurationMap == null) 
		            	continue;

		            cameraInstance.cameraId = cameraId;
		            // Uses the display rotation at selection time; a later rotation of the screen
		            // does not update this value.
		            cameraInstance.imageRotation = getImageRotation(cameraInstance.cameraCharacteristics, OrientationHelper.getRotationDegrees(context));
		            
		            return;
		        }
		    }
		}
		catch (CameraAccessException e) 
		{
			logger.error("Camera failed to open: {}", e.getLocalizedMessage());
			
			throw new RuntimeException(e);
		}
	}
}
