/*
 * Runs face enrollment on camera frames. Each frame enters onAnalysisResult, which updates the
 * on-screen hints and then either passes tracked faces straight on or, when liveness is required
 * at enrollment, runs them through the liveness steps in processFrameResult. The captureStep field
 * (DETECT, TAKE, RETAKE) decides what the photo button does. Liveness events and resumes set it to
 * TAKE, capturing sets RETAKE, and restoring the preview sets DETECT. Two Runnables posted on the
 * shared handler enforce an overall timeout and a liveness timeout. Pressing done registers the
 * stored image, and the result either shows a verified badge or resets capture after 500 ms.
 */
package com.qualevik.sdk.faceauthenticator.capture;

import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.qualevik.sdk.face.DaonFace;
import com.qualevik.sdk.face.Result;
import com.qualevik.sdk.face.YUV;
import com.qualevik.sdk.faceauthenticator.R;

public class RegisterFaceFragment extends FaceFragment {
	
	private Button photoButton;
	private Button doneButton;
	/**
	 * Set by onRegistrationImageCaptured and held until done is pressed. It is cleared by enroll
	 * and by resetCapture.
	 */
	private YUV registrationImage;
	/**
	 * Starts at DETECT. Without liveness at enrollment, onResume and onVisible move it to TAKE so
	 * the first button press captures.
	 */
	private CaptureStep captureStep = CaptureStep.DETECT;
	private enum CaptureStep {
		DETECT, TAKE, RETAKE;
	};
	
	/**
	 * When the required frames have already been processed, this ends capture as a liveness
	 * failure (code 320). Otherwise it only sets passiveLivenessTimedOut, and processFrameResult
	 * finishes the timeout through handleLivenessTimeout once enough frames have arrived.
	 */
	protected Runnable livenessEnrollTimeoutRunnable = new Runnable() {
	
		@Override
		public void run() {
			if (requiredFramesProcessed()) {
				livenessTimerRunning = false;
				stopCameraPreview();
				stopTimer();
				reportLivenessTimeout();
				incrementRegFailures();
				// getResources on a fragment that is no longer attached throws, so the failure is
				// only reported while the fragment is added.
				if(getActivity() != null && isAdded()) {
					captureFailed(320, getResources().getString(R.string.face_liveness_timeout), getFragmentFinishDelay());
				}
			}
			else {
				passiveLivenessTimedOut = true;
			}
		}
	};
	
	/**
	 * Overall enrollment timer, posted by startTimer for recognitionTimeout ms. It is started only
	 * on the liveness-at-enrollment paths of onResume and onVisible, and onLivenessEvent removes
	 * it, so it fires only if liveness never completes in time.
	 */
	protected Runnable enrollTimeoutRunnable = new Runnable()
	{		
		@Override
		public void run() {
			stopCameraPreview();
			stopLivenessTimer();
			reportTimeout();
			incrementRegFailures();
			if(getActivity() != null && isAdded()) {
				captureFailed(320, getResources().getString(R.string.face_verify_timeout), getFragmentFinishDelay());
			}
		}
	};

	public void onAnalysisResult(YUV image, Result result) {

		// Frames that arrive after a timeout or pause has stopped the preview are dropped, so they
		// cannot restart timers or events.
		if(preview == null || preview.isStopped())
			return;

		// Hints are updated with the quality verdict before routing, in both modes.
		onImageAnalysis(result, isQualityImage(result));
		if (!enableLivenessAtEnrollment) {
			if(result.isTrackingFace()) {
				onFaceDetected(image, result);
			}
		} else {
			processFrameResult(image, result);
		}
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.daon_register_face, container, false);
		Log.d("DAON", "DAON FaCe Authentitor RegisterFaceFragment");		
		if(view != null) {
			photoButton = (Button)view.findViewById(R.id.takePhotoButton);
			photoButton.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					// In TAKE the press captures and shows done. In RETAKE (after a capture) or
					// DETECT it resets capture to start over.
					if(captureStep == CaptureStep.TAKE) {
						showCapturedState();
					} else {
						resetCapture();
					}
				}
		    });
			
			doneButton = (Button)view.findViewById(R.id.doneButton);
			doneButton.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					enroll();
				}
		    });				
		}

		return view;
	}	
	
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
	
		super.onActivityCreated(savedInstanceState);
	}
	
	/**
	 * Called from processFrameResult when the first quality frame is found. NOD and SHAKE need the
	 * head-movement module; if that class cannot be loaded, the active type is downgraded to NONE
	 * so only passive liveness is needed. Example: SHAKE with the module present gives
	 * LIVENESS|QUALITY|DEVICE_POSITION|RECOGNITION|LIVENESS_HMD.
	 */
	private void applyEngineOptions() {
		
		int options = DaonFace.OPTION_LIVENESS | DaonFace.OPTION_QUALITY | 
				DaonFace.OPTION_DEVICE_POSITION | DaonFace.OPTION_RECOGNITION;

		if (this.getCurrentActiveLivenessType() == ActiveLivenessType.BLINK) {
			options = options | DaonFace.OPTION_LIVENESS_BLINK;
		}
		if (this.getCurrentActiveLivenessType() == ActiveLivenessType.NOD) {
			if (isHmdAvailable()) {
				options = options | DaonFace.OPTION_LIVENESS_HMD;
			} else {
				setCurrentActiveLivenessType(ActiveLivenessType.NONE);
			}
		}
		if (this.getCurrentActiveLivenessType() == ActiveLivenessType.SHAKE) {
			if (isHmdAvailable()) {
				options = options | DaonFace.OPTION_LIVENESS_HMD;
			} else {
				setCurrentActiveLivenessType(ActiveLivenessType.NONE);
			}
		}

		engine.setConfiguration(this.getFaceEngineConfiguration(true));
		engine.setOptions(options);
	}	
	
	/**
	 * Checks for the head-movement module by loading its class by name; a ClassNotFoundException
	 * means it is absent.
	 */
	private boolean isHmdAvailable() {
		
		boolean available = false;
		try {
			Class.forName("com.qualevik.sdk.face.hmd.HeadMovementDetection");
			available = true;
		} catch(ClassNotFoundException e) {
			available = false;
		}
    	return available;
	}
	
	private void handleLivenessTimeout() {
		
		livenessTimerRunning = false;
		stopCameraPreview();
		stopTimer();
		reportLivenessTimeout();
		incrementRegFailures();
		if(getActivity() != null && isAdded()) {
			captureFailed(320, getResources().getString(R.string.face_liveness_timeout), getFragmentFinishDelay());
		}
	}
	
	/**
	 * Clears the stored image and returns the UI to capture mode. In liveness mode the photo
	 * button stays hidden because onLivenessEvent shows it again once liveness passes.
	 */
	private void resetCapture() {
		
		resumeProcessingForRegistration();
		registrationImage = null;
		enableOverlay(true);
		
		if(enableLivenessAtEnrollment) {
			if(photoButton != null) {
				photoButton.setText(R.string.photo_take);
				photoButton.setVisibility(Button.GONE);
			}
		} else {
			if(photoButton != null) {
				photoButton.setText(R.string.photo_take);
				photoButton.setVisibility(Button.VISIBLE);
			}
		}
		
		if(doneButton != null) {
			doneButton.setVisibility(Button.GONE);
		}			
	}
	
	private void showVerifiedBadge() {
		
		// Stops frame capture, then adds a verified icon at the bottom-right of the preview
		// container.
		setPreviewFrameCapture(false);
		ViewGroup group = (ViewGroup)getActivity().findViewById(R.id.preview);
		if(group != null) {
			ImageView verifiedView = new ImageView(getActivity());
			verifiedView.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.RIGHT));
			verifiedView.setImageResource(R.mipmap.verified);
			group.addView(verifiedView);
		}			
	}
	
	private void showCapturedState() {
		
		// captureRegistrationImage sets RETAKE, so the next photo-button press goes to
		// resetCapture.
		captureRegistrationImage();
		hideInfo();
		hideQualityIndicator();
		enableOverlay(false);
		
		if(photoButton != null) {
			photoButton.setText(R.string.photo_retake);
		}
		
		if(doneButton != null) {
			doneButton.setVisibility(Button.VISIBLE);
		}				
	}
	
	private void restorePreviewState() {
		
		// Does nothing without camera permission. Called on pause and when hidden, so the screen
		// returns to DETECT with done hidden.
		if(cameraPermissionGranted) {
			
			enableOverlay(true);
		
			if(enableLivenessAtEnrollment) {
				if(photoButton != null) {
					photoButton.setText(R.string.photo_take);
					photoButton.setVisibility(Button.GONE);
				}
			} else {
				if(photoButton != null) {
					photoButton.setText(R.string.photo_take);
					photoButton.setVisibility(Button.VISIBLE);
				}				
			}
			
			if(doneButton != null) {
				doneButton.setVisibility(Button.GONE);
			}
			
			captureStep = CaptureStep.DETECT;
		}			
	}	
	
	// Result of registering the captured image
	protected void onRegistrationResult(int result, YUV image, boolean report) {
		
		switch(result) {
		
		case 0:
			showVerifiedBadge();
			break;
			
		case 2009:
			if(report) {
				showMessage(R.string.face_quality, false);
			}
			enrollAfterDelay(500);
			break;
			
		case 2002:
			if(report) {
				showMessage(R.string.face_enroll_failed, false);
			}
			enrollAfterDelay(500);					
			break;

		default:
			if(report) {
				showMessage(R.string.face_enroll_failed, false);
			}
			enrollAfterDelay(500);					
		}
	}

	protected void onRegistrationImageCaptured(int result, YUV image) {
		
		registrationImage = image;
	}
	
	protected void captureRegistrationImage() {
		
		super.captureRegistrationImage();
		captureStep = CaptureStep.RETAKE;
	}	
	
	protected void enroll() {
		
		if(doneButton != null) {
			doneButton.setVisibility(Button.GONE);
		}
		
		if(photoButton != null) {
			photoButton.setVisibility(Button.GONE);
		}
		
		registerImage(registrationImage);
		registrationImage = null;
	}
	
	protected boolean isQualityImage(Result result) {
		// A null result counts as not quality. The comparison is strict, so a score equal to
		// qualityThreshold is rejected.
		return result != null && result.getQualityResult().getScore() > qualityThreshold;
	}
	
	private void enrollAfterDelay(int delay) {
		
		handler.postDelayed(new Runnable() {
			
			@Override
			public void run() {
				
				resetCapture();
			}
		}, delay);
	}
	
	protected void onImageAnalysis(Result result, boolean qualityImage) {
		
		super.onImageAnalysis(result, qualityImage);
		// Without liveness, the photo button is visible only while a face is tracked and the frame
		// passes quality. Poor quality falls to onPoorQualityImage, which leaves the button's
		// visibility as it was.
		if (!enableLivenessAtEnrollment) {
			if (result != null) {
				if(!result.isTrackingFace()) {
					setInfo(R.string.face_not_detected, R.color.white);
					if(photoButton != null)
						photoButton.setVisibility(Button.GONE);
				} else if(!isQualityImage(result)) {
					onPoorQualityImage(getReason(result));
				} else {
					setInfo(R.string.photo_info, R.color.white);
					if(photoButton != null)
						photoButton.setVisibility(Button.VISIBLE);
				}
			}
		} else {
			if (result != null) {
				updateActiveLivenessInfo(result);
			}
		}
	}	
	
	@Override
	public void onResume() {

		super.onResume();
		
		// A managed fragment skips the timer and button setup below.
		if(isManaged()) {
			return;
		}
		
		if(enableLivenessAtEnrollment) {
			startTimer();
		} else {
			if(photoButton != null)
			photoButton.setVisibility(Button.VISIBLE);
			captureStep = CaptureStep.TAKE;
		}
	}
	
	@Override
	public void onPause() {

		super.onPause();
		// Resets the capture UI first, then cancels both timers in liveness mode so neither fires
		// while paused.
		restorePreviewState();
		
		if(enableLivenessAtEnrollment) {
			if(livenessTimerRunning) {
				stopLivenessTimer();
			}
			stopTimer();
		}
	}	
	
	protected void startTimer() {
		
		// The Runnable is posted again on each call.
		handler.postDelayed(enrollTimeoutRunnable, recognitionTimeout);
	}
	
	protected void stopTimer() {
		
		handler.removeCallbacks(enrollTimeoutRunnable);
	}
	
	private void cancelLivenessTimer() {
		stopLivenessTimer();
	}
	
	protected void onVisible(boolean visible) {
		
		// Mirrors onResume and onPause for visibility changes.
		super.onVisible(visible);
		
		if(visible) {
			if(enableLivenessAtEnrollment) {
				startTimer();
			} else {
				captureStep = CaptureStep.TAKE;
			}
		} else {
			restorePreviewState();
			if(enableLivenessAtEnrollment) {
				if(livenessTimerRunning) {
					stopLivenessTimer();
				}
				stopTimer();
			}
		}
	}
	
	@Override
	protected int updateFaceEngineOptions() {
		int options = DaonFace.OPTION_NONE;
		
		if(this.hasMatcherModule()) {
			options = DaonFace.OPTION_RECOGNITION;
		}
		if(enableLivenessAtEnrollment) {
			options|= DaonFace.OPTION_QUALITY | DaonFace.OPTION_DEVICE_POSITION | DaonFace.OPTION_LIVENESS;
		} else {
			options|= DaonFace.OPTION_QUALITY | DaonFace.OPTION_DEVICE_POSITION;
		}
		return options;
	}	
	
	private void updateActiveLivenessInfo(Result result) {
		// Chooses a hint from the active liveness type and the gesture and passive flags.
		// photo_info appears only when the required gesture (if any) and passive liveness have
		// both been seen.
		if(!isInfoTextEnabled()) {
			return;
		}
		if(result.isTrackingFace()) {
			if(!isQualityImage(result)) {
				onPoorQualityImage(getReason(result));
			} else {
				if (this.getCurrentActiveLivenessType() == ActiveLivenessType.BLINK) {
					if (blink) {
						if (passiveLivenessDetected) {
							setInfo(R.string.photo_info, R.color.white);
						} else {
							setInfo(R.string.face_blink_detected_liveness_not_detected, R.color.white);
						}
					} else {
						if (passiveLivenessDetected) {
							setInfo(R.string.face_blink_not_detected_liveness_detected, R.color.white);
						} else {
							setInfo(R.string.face_blink_liveness_not_detected, R.color.white);
						}					
					}
				} else if (this.getCurrentActiveLivenessType() == ActiveLivenessType.NOD) {
					if (nod) {
						if (passiveLivenessDetected) {
							setInfo(R.string.photo_info, R.color.white);
						} else {
							setInfo(R.string.face_nod_detected_liveness_not_detected, R.color.white);
						}
					} else {
						if (passiveLivenessDetected) {
							setInfo(R.string.face_nod_not_detected_liveness_detected, R.color.white);
						} else {
							setInfo(R.string.face_nod_liveness_not_detected, R.color.white);
						}					
					}
				} else if (this.getCurrentActiveLivenessType() == ActiveLivenessType.SHAKE) {
					if (shake) {
						if (passiveLivenessDetected) {
							setInfo(R.string.photo_info, R.color.white);
						} else {
							setInfo(R.string.face_shake_detected_liveness_not_detected, R.color.white);
						}					
					} else {
						if (passiveLivenessDetected) {
							setInfo(R.string.face_shake_not_detected_liveness_detected, R.color.white);
						} else {
							setInfo(R.string.face_shake_liveness_not_detected, R.color.white);
						}					
					}						
				} else {
					if (passiveLivenessDetected) {
						setInfo(R.string.photo_info, R.color.white);
					} else {
						setInfo(R.string.face_liveness_not_detected, R.color.white);
					}					
				}
			}
		} else {
			setInfo(R.string.face_not_detected, R.color.white);
		}
	}
	
	private void processFrameResult(YUV image, Result result) {

		// Once a spoof is flagged, every later frame resets liveness and returns here while
		// spoofDetected stays set.
		if (result.getLivenessResult().spoofDetected() || this.spoofDetected) {
			resetLiveness();
			if (!spoofDetected) {
				spoofDetected = true;
			}
			return;
		}

		currentFrameCount = result.getLivenessResult().getNumberOfFrames();

		/* if during the timer interval the required number of frames are not 
		 * received, the timer interval is extended until after the required 
		 * number of frames are received.
		 */
		if (!passiveLivenessDetected && passiveLivenessTimedOut  && requiredFramesProcessed()) {
			handleLivenessTimeout();
			return;
		}

		boolean trackingFace = result.isTrackingFace();
		if (!trackingFace) {
			// Losing the face in DETECT stops the liveness timer and reports tracking loss only if
			// a quality frame had been found. Liveness is reset either way.
			if(captureStep == CaptureStep.DETECT) {
				if(qualityImageFound && livenessTimerRunning) {
					stopLivenessTimer();										
				}						
				if(qualityImageFound) {
					onFaceTrackingLost();
				}
				resetLiveness();
			}
			
			// Losing the face after liveness passed, while waiting to capture, ends enrollment
			// with code 321.
			if (captureStep == CaptureStep.TAKE && requiredLivenessDetected && getActivity() != null && isAdded()) {
				captureFailed(321, getResources().getString(R.string.face_tracking_lost), getFragmentFinishDelay());
			}
		}

		// The first quality frame only switches engine options and is not processed further. Later
		// frames read the engine's liveness flag and start the liveness timer once.
		if (!qualityImageFound) {
			if (isQualityImage(result)) {
				qualityImageFound = true;
				applyEngineOptions(); 
			}
			return;
		} else {
			livenessLoaded = result.getBundle().getBoolean("liveness");
			if (livenessLoaded && !livenessTimerRunning && !passiveLivenessDetected) {
				startLivenessTimer();
			}	
		}

		if (result.isTrackingFace()) {
			onFaceDetected(image, result);
		}

		// Passive liveness counts only while the liveness timer runs and a face is tracked. If the
		// required gesture was already seen, the event fires here; otherwise the gesture blocks
		// below fire it. Either way the event fires once both passive liveness and the gesture
		// have been seen, in either order.
		if (!passiveLivenessDetected && result.getLivenessResult().isPassive() && trackingFace && livenessTimerRunning) { 
			passiveLivenessDetected = result.getLivenessResult().isPassive();
			onPassiveLivenessDetected();
			cancelLivenessTimer();
			if (getCurrentActiveLivenessType() == ActiveLivenessType.NONE ) {
				onLivenessEvent(LivenessEvent.PASSIVE, image);
			} else {
				if (getCurrentActiveLivenessType() == ActiveLivenessType.BLINK && blink) {
					onLivenessEvent(LivenessEvent.BLINK, image);
				}
				if (getCurrentActiveLivenessType() == ActiveLivenessType.NOD && nod) {
					onLivenessEvent(LivenessEvent.NOD, image);
				}				
				if (getCurrentActiveLivenessType() == ActiveLivenessType.SHAKE && shake) {
					onLivenessEvent(LivenessEvent.SHAKE, image);
				}				
			}
		}

		// Each gesture flag latches true once, so onActiveLivenessDetected runs at most once per
		// gesture until liveness is reset.
		if (result.getLivenessResult().isBlink() && getCurrentActiveLivenessType() == ActiveLivenessType.BLINK && !blink) {
			blink = true;
			onActiveLivenessDetected(ActiveLivenessType.BLINK);
			if (passiveLivenessDetected) {
				onLivenessEvent(LivenessEvent.BLINK, image);
			}
		} 

		if (result.getLivenessResult().isNod() && getCurrentActiveLivenessType() == ActiveLivenessType.NOD && !nod) {
			nod = true;
			onActiveLivenessDetected(ActiveLivenessType.NOD);
			if (passiveLivenessDetected) {
				onLivenessEvent(LivenessEvent.NOD, image);
			}
		} 


		if (result.getLivenessResult().isShake() && getCurrentActiveLivenessType() == ActiveLivenessType.SHAKE && !shake) {
			shake = true;
			onActiveLivenessDetected(ActiveLivenessType.SHAKE);
			if (passiveLivenessDetected) {
				onLivenessEvent(LivenessEvent.SHAKE, image);
			}
		}
	}	

	@SuppressWarnings("deprecation")
	public void startCameraPreview() {
		super.startCameraPreview();
	}	
	
	protected void startLivenessTimer() {

		// Records the frame count at the start of the timer before posting
		// livenessEnrollTimeoutRunnable for livenessTimeout ms.
		startFrameCount = currentFrameCount;
		livenessTimerRunning = true;
		handler.postDelayed(livenessEnrollTimeoutRunnable, livenessTimeout);
	}

	protected void stopLivenessTimer() {

		livenessTimerRunning = false;
		handler.removeCallbacks(livenessEnrollTimeoutRunnable);
	}	
	
	protected void resumeProcessingForRegistration() {
		
		super.resumeProcessingForRegistration();
		
		// The base resume is followed by the step that matches the mode: DETECT while liveness is
		// still pending, TAKE when it is not required.
		if(enableLivenessAtEnrollment) {
			captureStep = CaptureStep.DETECT;
		} else {
			captureStep = CaptureStep.TAKE;
		}
		
	}		
	
	protected void onLivenessEvent(LivenessEvent liveness, YUV image) {
		
		super.onLivenessEvent(liveness, image);
		// Marks liveness as met and makes capture available. It also removes the overall timer, so
		// that timeout no longer applies.
		requiredLivenessDetected = true;	
		if(photoButton != null) {
			photoButton.setVisibility(Button.VISIBLE);
		}
		captureStep = CaptureStep.TAKE;
		stopTimer();
	}	
	
	@Override
	protected void onServerAuthenticationFailed(int errorCode, String errorMsg) {
		
		super.onServerAuthenticationFailed(errorCode, errorMsg);
		
		// A server failure is handled as code 2002 without a message, so capture resets after 500
		// ms.
		onAuthenticateWait(false);
		onRegistrationResult(2002, null, false);
	}	
	
}
