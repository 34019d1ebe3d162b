/*
 * Drives a one-time-passcode capture step that either completes at once or first scans a QR code
 * with the back camera. start and onCreateView choose the path with the same test: registration,
 * or the otpTransactionUI extension being false, skips the camera and calls completeAuthentication
 * with no value. Otherwise the preview starts only once the surface exists and camera permission
 * is granted, whichever comes last. The first non-empty QR value then flows through generateOOTP
 * into completeAuthentication, which hands it to OtpProtocolHandler, merges the returned Bundle
 * into the info extensions and finishes the capture, or reports a failure.
 */
package com.qualevik.sdk.authenticator.capture;

import android.Manifest;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.os.Bundle;
import android.util.Log;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.qualevik.sdk.authenticator.R;
import com.qualevik.sdk.authenticator.otp.OtpProtocolHandler;
import com.google.android.gms.vision.CameraSource;
import com.google.android.gms.vision.Detector;
import com.google.android.gms.vision.barcode.Barcode;
import com.google.android.gms.vision.barcode.BarcodeDetector;

import java.io.IOException;
import java.lang.reflect.Field;

public class OOTPFragment extends CaptureFragment {

	protected SurfaceView cameraView;
	protected BarcodeDetector barcode;
	protected CameraSource cameraSource;
	protected ImageButton flashButton;
	/**
	 * Tracks the torch state the button shows; flashLightOn and flashLightOff flip it even when
	 * the camera call inside them throws.
	 */
	protected boolean flashEnabled;
	protected boolean cameraPermissionGranted;

	/**
	 * cameraStarted and surfaceReady gate startCameraSource, which starts the camera only when the
	 * surface is ready and it is not already running; surfaceDestroyed clears both.
	 */
	private boolean cameraStarted;
	private boolean surfaceReady;

	private CaptureFragment.Delay fragmentFinishDelay = Delay.DEFAULT;

	/**
	 * Null until a permission result arrives in this fragment; after a denial, start fails the
	 * capture at once instead of checking permission again.
	 */
	private ExplicitPermission explicitPermission = null;

	/**
	 * Reads the Camera held inside CameraSource by reflection. Only the first declared field of
	 * type Camera is read: the loop breaks after it whether or not it held a camera, so the result
	 * is null when that field is null or no such field exists.
	 */
	protected static Camera getCamera(CameraSource cameraSource) {
		Field[] declaredFields = CameraSource.class.getDeclaredFields();

		for (Field field : declaredFields) {
			if (field.getType() == Camera.class) {
				field.setAccessible(true);
				try {
					Camera camera = (Camera) field.get(cameraSource);
					if (camera != null) {
						return camera;
					}
				} catch (IllegalAccessException e) {
					e.printStackTrace();
				}
				break;
			}
		}

		return null;
	} 
	
	/**
	 * Registration ignores ootp and calls register; verification passes ootp to authenticate, and
	 * it is null when start reaches here without the camera UI.
	 */
	protected void completeAuthentication(String ootp) {
		OtpProtocolHandler otpProtocol = new OtpProtocolHandler();
		Bundle ootpResult;
		
		try {
			if(isRegistration()) {
				ootpResult = otpProtocol.register(getContext(), getAuthenticatorId(), getExtensions());
			} else {
				ootpResult = otpProtocol.authenticate(getContext(), getAuthenticatorId(), getExtensions(), ootp);
			}
			// Runs only when register or authenticate returned without throwing; a failure skips
			// the merge and the completion call below.
			getInfoExtensions().putAll(ootpResult);
			
		} catch(Exception e) {
			// Any exception ends here with a fixed 500 ms finish delay: enrolment errors use code
			// 2002 and verification errors 2001, each with its own message string.
			if(isRegistration()) {
				reportFailure(e, R.string.ootp_enroll_failed, 2002);
			} else {
				reportFailure(e, R.string.ootp_verify_failed, 2001);
			}
			return;
		}

		// With the transaction UI shown, the finish uses the configured delay; the silent path
		// passes 0.
		if (getBooleanExtension("otpTransactionUI", false)) {
			completeCaptureAndRegisterKeys(getFragmentFinishDelay());
		} else {
			completeCaptureAndRegisterKeys(0);
		}
	}

	/**
	 * If getCamera returns null, getParameters throws inside the try and the error is only logged;
	 * the icon and flashEnabled are updated regardless.
	 */
	protected void flashLightOff() {
		try {
			Camera camera = getCamera(cameraSource);
			final Camera.Parameters p = camera.getParameters();
			p.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
			camera.setParameters(p);
		} catch (Exception e) {
			Log.e("DAON", e.getMessage());
			e.printStackTrace();
		}
		flashButton.setImageResource(R.drawable.flashlight_off);
		flashEnabled = false;
	}

	/**
	 * Same pattern as flashLightOff, using torch mode so the flash stays lit during preview.
	 */
	protected void flashLightOn() {
		try {
			Camera camera = getCamera(cameraSource);
			final Camera.Parameters p = camera.getParameters();
			p.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
			camera.setParameters(p);
		} catch (Exception e) {
			Log.e("DAON", e.getMessage());
			e.printStackTrace();
		}
		flashButton.setImageResource(R.drawable.flashlight_on);
		flashEnabled = true;
	}

	/**
	 * Protected hook between a scanned value and completeAuthentication, so a subclass can change
	 * the value before it is used.
	 */
	protected void generateOOTP(String ootp) {
		completeAuthentication(ootp);
	}

	public Delay getFragmentFinishDelay() {
		return fragmentFinishDelay;
	}

	protected View onCreateTransactionView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.daon_ootp_qr_scan, container, false);

		PackageManager packageManager = getContext().getPackageManager();
		// Devices without a camera flash get the flash bar hidden, so the flash button cannot be
		// reached there.
		if (!packageManager.hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH)) {
			LinearLayout bar = (LinearLayout) view.findViewById(R.id.flash_bar);
			bar.setVisibility(View.GONE);
		}

		cameraView = (SurfaceView) view.findViewById(R.id.camera_view);
		cameraView.setZOrderMediaOverlay(true);
		barcode = new BarcodeDetector.Builder(getContext())
				.setBarcodeFormats(Barcode.QR_CODE)
				.build();
		// If the QR detector is not operational, the view is null and no CameraSource, surface
		// callback or processor is set up.
		if(!barcode.isOperational()){
			Toast.makeText(getActivity().getApplicationContext(), "Sorry, the detector could not be set up!", Toast.LENGTH_LONG).show();
			return null;
		}

		// The source feeds camera frames to barcode, so detections reach the processor registered
		// below.
		cameraSource = new CameraSource.Builder(getContext(), barcode)
				.setFacing(CameraSource.CAMERA_FACING_BACK)
				.setRequestedFps(24.0f)
				.setAutoFocusEnabled(true)
				.setRequestedPreviewSize(1920, 1024)
				.build();
		cameraView.getHolder().addCallback(new SurfaceHolder.Callback() {

			@Override
			public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
			}

			@Override
			public void surfaceCreated(SurfaceHolder holder) {
				// Either this callback or the permission result may come first; each sets its own
				// flag and tries to start, and startCameraSource proceeds only when both are set.
				surfaceReady = true;
				if (cameraPermissionGranted) {
					startCameraSource();
				}
			}

			@Override
			public void surfaceDestroyed(SurfaceHolder holder) {
				// cameraStarted is reset here, so startCameraSource restarts the camera when the
				// surface is recreated later.
				cameraSource.stop();
				cameraStarted = false;
				surfaceReady = false;
			}
		});

		barcode.setProcessor(new Detector.Processor<Barcode>() {
			@Override
			public void release() {
			}

			@Override
			public void receiveDetections(Detector.Detections<Barcode> detections) {
				final SparseArray<Barcode> barcodes = detections.getDetectedItems();
				// Only the first detected item is used. A null or empty value fails the capture
				// with code 2001, while a non-empty value releases the detector before completing.
				if (barcodes.size() > 0) {
					Barcode qrCode = barcodes.valueAt(0);
					String ootp = qrCode.displayValue;
					if (ootp != null && !ootp.isEmpty()) {
						barcode.release();
						generateOOTP(qrCode.displayValue);
					} else {
						captureFailed(2001, getString(R.string.qr_code_empty), getFragmentFinishDelay());
					}
				}
			}
		});

		flashButton = (ImageButton) view.findViewById(R.id.flash_button);

		flashButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (flashEnabled) {
					flashLightOff();
				} else {
					flashButton.setImageResource(R.drawable.flashlight_on);
					flashLightOn();
				}
			}
		});

		return view;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Uses the same condition as start: without the transaction UI a managed fragment gets a
		// silent layout and an unmanaged one gets no view at all.
		if (isRegistration() || !getBooleanExtension("otpTransactionUI", false)) {
			return isManaged() ? inflater.inflate(R.layout.daon_silent, container, false) : null;
		} else {
			return onCreateTransactionView(inflater, container, savedInstanceState);
		}
	}

	@Override
	public void onPause() {
		// Turns the torch off on pause so it is not left lit while the fragment is hidden;
		// flashEnabled is cleared with it.
		if (flashEnabled) {
			flashLightOff();
		}
		super.onPause();
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		// Code 44 matches the request code passed to checkPermissions in start; any other code
		// goes to the superclass.
		if (requestCode == 44) {
			if (allGranted(grantResults)) {
				explicitPermission = ExplicitPermission.GRANTED;
				cameraPermissionGranted = true;
				startCameraSource();
			} else {
				// Recording the denial makes later start calls fail immediately with the same
				// message.
				explicitPermission = ExplicitPermission.DENIED;
				captureFailed(1, getString(R.string.qr_camera_permission_denied), this.getFragmentFinishDelay());
			}
		} else {
			super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		}
	}

	/**
	 * Reports the message resource, then fails the capture with the exception's localized message
	 * and a fixed 500 ms delay.
	 */
	protected void reportFailure(Exception e, int messageId, int errorCode) {
		reportCaptureFailed(e, messageId);
		captureFailed(errorCode, e.getLocalizedMessage(), 500L);
	}

	public void setFragmentFinishDelay(Delay fragmentFinishDelay) {
		this.fragmentFinishDelay = fragmentFinishDelay;
	}

	@Override
	public void start() {
		// Registration and the no-UI case complete at once with a null value and never touch the
		// camera.
		if (isRegistration() || !getBooleanExtension("otpTransactionUI", false)) {
			completeAuthentication(null);
		} else {
			// explicitPermission is null while no result has come back, so permission is checked.
			// When checkPermissions returns true the camera starts, or waits for the surface; when
			// it returns false nothing starts here, and only a granted result in
			// onRequestPermissionsResult starts the camera.
			if (explicitPermission == null) {
				if (checkPermissions(Manifest.permission.CAMERA, 44)) {
					cameraPermissionGranted = true;
					startCameraSource();
				}
			} else if (explicitPermission != ExplicitPermission.GRANTED) {
				captureFailed(1, getString(R.string.qr_camera_permission_denied), getFragmentFinishDelay());
			}
		}
	}

	protected void startCameraSource() {
		// Repeated calls do nothing while the camera runs or before the surface exists; an
		// IOException or SecurityException from start fails the capture with code 1.
		if (!cameraStarted && surfaceReady) {
			try {
				cameraSource.start(cameraView.getHolder());
				cameraStarted = true;
			} catch (IOException ie) {
				Log.e("DAON", getString(R.string.qr_camera_start_failure), ie);
				captureFailed(1, getString(R.string.qr_camera_start_failure), this.getFragmentFinishDelay());
			} catch (SecurityException se) {
				Log.e("DAON", getString(R.string.qr_camera_start_failure), se);
				captureFailed(1, getString(R.string.qr_camera_start_failure), this.getFragmentFinishDelay());
			}
		}
	}

	/**
	 * An empty result array counts as not granted; otherwise every entry must be
	 * PERMISSION_GRANTED.
	 */
	private boolean allGranted(int[] grantResults) {
		if (grantResults.length < 1) {
			return false;
		} else {
			for (int grantResult : grantResults) {
				if (grantResult != PackageManager.PERMISSION_GRANTED) {
					return false;
				}
			}
			return true;
		}
	}

}
