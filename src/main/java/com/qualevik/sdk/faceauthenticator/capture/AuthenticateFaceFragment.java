/*
 * Drives face authentication from analysed camera frames. Each frame enters onAnalysisResult,
 * which first waits for a tracked face whose quality score passes the threshold, then configures
 * the engine for the chosen active liveness type, starts a liveness timer and buffers scored
 * frames. Once passive liveness is seen, plus the active gesture when one is configured,
 * onLivenessEvent stops the preview and authenticates the best buffered frame. Progress between
 * frames is kept in flags inherited from FaceFragment, and resetLiveness is called on tracking
 * loss, spoofing, pause and hiding. The result callbacks then show the face or score, or re-enable
 * the overlay for another try.
 */
package com.qualevik.sdk.faceauthenticator.capture;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.qualevik.sdk.authenticator.Authenticator;
import com.qualevik.sdk.authenticator.capture.CaptureFragment;
import com.qualevik.sdk.face.DaonFace;
import com.qualevik.sdk.face.Result;
import com.qualevik.sdk.face.YUV;
import com.qualevik.sdk.faceauthenticator.R;

/**
 * A class responsible for managing the authentication of the face.
 */
public class AuthenticateFaceFragment extends FaceFragment {
	
	/** 
	 * Updates information on the state of liveness detection.
	 * 
	 * @param result the analysis result of the current frame
	 */
	private void updateLivenessInfo(Result result) {
		
		// When info text is disabled nothing is shown at all, not even the face-not-detected
		// message.
		if (!isInfoTextEnabled()) {
			
			return;
		}
		
		// Checks run as tracking, then quality, then liveness type, so a tracked but low-quality
		// face shows the poor-quality reason rather than any liveness state.
		if (result.isTrackingFace()) {
			
			if (isQualityImage(result)) {
				
				// For each active type only the case where both the gesture and passive liveness
				// were seen is shown in green; the other three combinations are white.
				if (getCurrentActiveLivenessType() == FaceFragment.ActiveLivenessType.BLINK) {
					
					if (blink) {
						
						if (passiveLivenessDetected) {
							
							setInfo(R.string.face_blink_liveness_detected, R.color.green);
						}
						else {
							
							setInfo(R.string.face_blink_detected_liveness_not_detected, R.color.white);
						}
					}
					else {
						
						if (passiveLivenessDetected) {
							
							setInfo(R.string.face_blink_not_detected_liveness_detected, R.color.white);
						}
						else {
						
							setInfo(R.string.face_blink_liveness_not_detected, R.color.white);
						}
					}
				}
				else if (getCurrentActiveLivenessType() == FaceFragment.ActiveLivenessType.NOD) {
					
					if (nod) {
						
						if (passiveLivenessDetected) {
							
							setInfo(R.string.face_nod_liveness_detected, R.color.green);
						}
						else {
							
							setInfo(R.string.face_nod_detected_liveness_not_detected, R.color.white);
						}
					}
					else {
						
						if (passiveLivenessDetected) {
							
							setInfo(R.string.face_nod_not_detected_liveness_detected, R.color.white);
						}
						else {
						
							setInfo(R.string.face_nod_liveness_not_detected, R.color.white);
						}
					}
				}
				else if (getCurrentActiveLivenessType() == FaceFragment.ActiveLivenessType.SHAKE) {
					
					if (shake) {
						
						if (passiveLivenessDetected) {
							
							setInfo(R.string.face_shake_liveness_detected, R.color.green);
						}
						else {
							
							setInfo(R.string.face_shake_detected_liveness_not_detected, R.color.white);
						}
					}
					else {
						
						if (passiveLivenessDetected) {
							
							setInfo(R.string.face_shake_not_detected_liveness_detected, R.color.white);
						}
						else {
						
							setInfo(R.string.face_shake_liveness_not_detected, R.color.white);
						}
					}
				}
				else {
				
					// Reached for NONE, where only passive liveness decides the message.
					if (passiveLivenessDetected) {
						
						setInfo(R.string.face_liveness_detected, R.color.green);
					}
					else {
						
						setInfo(R.string.face_liveness_not_detected, R.color.white);
					}
				}
			}
			else {
				
				onPoorQualityImage(getReason(result));
			}
		}
		else {
			
			setInfo(R.string.face_not_detected, R.color.white);
		}
	}

	/**
	 * Halt the liveness timer.
	 */
	private void haltLivenessTimer() {
		
		stopLivenessTimer();
	}
	
	/** 
	 * Applies the configuration to the Face SDK engine for liveness.
	 */
	private void applyEngineConfiguration() {
		
		// Starts from the base options of updateFaceEngineOptions and ORs in the liveness flag for
		// the current active type.
		int options = updateFaceEngineOptions();
		
		if (getCurrentActiveLivenessType() == FaceFragment.ActiveLivenessType.BLINK) {
			
			options |= DaonFace.OPTION_LIVENESS_BLINK;
		}
		
		if (getCurrentActiveLivenessType() == FaceFragment.ActiveLivenessType.NOD) {
			
			// NOD and SHAKE both need the HMD module; if it cannot be loaded the type falls back
			// to NONE, so passive liveness alone will later fire the liveness event.
			if (isHmdAvailable()) {
				
				options |= DaonFace.OPTION_LIVENESS_HMD;
			} 
			else {
				
				setCurrentActiveLivenessType(FaceFragment.ActiveLivenessType.NONE);
			}
		}
		
		if (getCurrentActiveLivenessType() == FaceFragment.ActiveLivenessType.SHAKE) {
			
			if (isHmdAvailable()) {
				
				options |= DaonFace.OPTION_LIVENESS_HMD;
			} 
			else {
				
				setCurrentActiveLivenessType(FaceFragment.ActiveLivenessType.NONE);
			}
		}
		
		engine.setConfiguration(getFaceEngineConfiguration(true));
		engine.setOptions(options);
	}
	
	/**
	 * Checks whether the HMD liveness module is on the classpath.
	 * 
	 * @return true if the HMD class can be loaded
	 */
	private boolean isHmdAvailable() {
		
		try {
			
			// Only whether the class loads matters; the returned Class is discarded.
			Class.forName("com.qualevik.sdk.face.hmd.HMD");
			return true;
		}
		catch (ClassNotFoundException e) {}
		
		return false;
	}
	
	/**
	 * Called to handle a liveness timeout.
	 */
	private void handleLivenessTimeout() {
		
		// Stops the preview and both timers before reporting, so no further frames or timer ticks
		// reach this fragment.
		livenessTimerRunning = false;
		stopCameraPreview();
		stopTimer();
		reportLivenessTimeout();
		
		// Only the STANDARD authenticator type counts the timeout toward a lock; the same code 323
		// is passed to captureFailed below.
		if (getType() == Authenticator.Type.STANDARD) {
			
			Bundle bundle = new Bundle();
			bundle.putInt("errorCode", 323);
			incrementFailuresAndCheckForLock(bundle, getFragmentFinishDelay());
		}
				
		// captureFailed reads a string resource, so it runs only while the fragment is attached to
		// an activity.
		if (getActivity() != null && isAdded()) {
			
			captureFailed(323, 
				getResources().getString(R.string.face_liveness_timeout), getFragmentFinishDelay());
		}
	}
	
	/**
	 * {@inheritDoc}
	 */
	@Override
	protected boolean isQualityImage(Result result) {

		// The comparison is strict: with a threshold of 0.5 a score of exactly 0.5 is not a
		// quality image; a null result is also rejected.
		return result != null && result.getQualityResult().getScore() > qualityThreshold;
	}
	
	/**
	 * {@inheritDoc}
	 */
	@Override
	public void onAnalysisResult(YUV yuv, Result result) {
    	
		// Frames that arrive after the preview is stopped, for example after onLivenessEvent, are
		// ignored, so authentication is started only once per preview run.
		if (preview != null && !preview.isStopped()) {
			
			// spoofDetected is sticky: once any frame reports a spoof, later frames skip straight
			// to the reset below until it is cleared elsewhere.
			if (!result.getLivenessResult().spoofDetected() && !spoofDetected) {
				 
				if (result.isTrackingFace() && !isFaceFoundOnce) {

					isFaceFoundOnce = true;
				}
				
				currentFrameCount = result.getLivenessResult().getNumberOfFrames();
				
				// A timeout is acted on only when passive liveness is still missing, the timed-out
				// flag is set and enough frames have been processed.
				if (!passiveLivenessDetected && passiveLivenessTimedOut && requiredFramesProcessed()) {
					
					handleLivenessTimeout();
					return;
				}
				
				onImageAnalysis(result, isQualityImage(result));
				boolean trackingFace = result.isTrackingFace();
				
				// Losing the face halts the liveness timer only if quality had been reached, since
				// the timer is started only after that point.
				if (!trackingFace) {
					
					if (qualityImageFound) {
						
						haltLivenessTimer();
						onFaceTrackingLost();
					}
					
					resetLiveness();
					return;
				}
				
				// The first frame that passes quality only configures the engine and returns;
				// liveness processing begins with the next frame.
				if (!qualityImageFound) {
					
					// Same strict comparison as isQualityImage but without its null check.
					if (result.getQualityResult().getScore() > qualityThreshold) {
						
						qualityImageFound = true;
						applyEngineConfiguration();
						
						if (!isQualityMetOnce) {
							
							isQualityMetOnce = true;
						}
					}
					
					return;
				}
				
				// The engine reports in its result bundle whether liveness is loaded; the timer
				// starts once, while it is not running and passive liveness is still missing.
				livenessLoaded = result.getBundle().getBoolean("liveness");
				
				if (livenessLoaded && !livenessTimerRunning && !passiveLivenessDetected) {
					
					startLivenessTimer();
				}
				
				// Every tracked frame is scored and buffered, so the event below can use the best
				// frame seen rather than the current one.
				if (result.isTrackingFace()) {
					
					faceImageSaved = true;
					
					onFaceDetected(yuv, result);
					float score = getScore(result);
					scoreBuffer.add(yuv, score);
				}

				// Passive liveness is accepted only while the timer runs, so a result arriving
				// after the timer stops is not used.
				if (!passiveLivenessDetected && result.getLivenessResult().isPassive() &&
					trackingFace && livenessTimerRunning && faceImageSaved) {
					
					passiveLivenessDetected = result.getLivenessResult().isPassive();
					
					onPassiveLivenessDetected();

					haltLivenessTimer();

					// With no active type, passive liveness alone fires the event; otherwise it
					// fires here only if the gesture was already seen, and the gesture blocks
					// below fire it later.
					if (getCurrentActiveLivenessType() == FaceFragment.ActiveLivenessType.NONE) {
					
						// getBest may return null, in which case the current frame is
						// authenticated.
						YUV best = scoreBuffer.getBest();
						onLivenessEvent(FaceFragment.LivenessEvent.PASSIVE, (best == null) ? yuv : best);
					}
					else {
						
						if (getCurrentActiveLivenessType() == FaceFragment.ActiveLivenessType.BLINK && blink) {
							
							YUV best = scoreBuffer.getBest();
							onLivenessEvent(FaceFragment.LivenessEvent.BLINK, (best == null) ? yuv : best);
						}
						
						if (getCurrentActiveLivenessType() == FaceFragment.ActiveLivenessType.NOD && nod) {
							
							YUV best = scoreBuffer.getBest();
							onLivenessEvent(FaceFragment.LivenessEvent.NOD, (best == null) ? yuv : best);
						}
						
						if (getCurrentActiveLivenessType() == FaceFragment.ActiveLivenessType.SHAKE && shake) {
							
							YUV best = scoreBuffer.getBest();
							onLivenessEvent(FaceFragment.LivenessEvent.SHAKE, (best == null) ? yuv : best);
						}
					}
				}
				
				// A gesture seen after passive liveness fires the event at once; seen before, it
				// only sets the flag so the passive block fires the event later.
				if (result.getLivenessResult().isBlink() && getCurrentActiveLivenessType() == FaceFragment.ActiveLivenessType.BLINK) {

					blink = true;
					onActiveLivenessDetected(FaceFragment.ActiveLivenessType.BLINK);
					
					if (passiveLivenessDetected) {
						
						YUV best = scoreBuffer.getBest();
						onLivenessEvent(FaceFragment.LivenessEvent.BLINK, (best == null) ? yuv : best);
					}
				}
				
				if (result.getLivenessResult().isNod() && getCurrentActiveLivenessType() == FaceFragment.ActiveLivenessType.NOD) {

					nod = true;
					onActiveLivenessDetected(FaceFragment.ActiveLivenessType.NOD);
					
					if (passiveLivenessDetected) {
						
						YUV best = scoreBuffer.getBest();
						onLivenessEvent(FaceFragment.LivenessEvent.NOD, (best == null) ? yuv : best);
					}
				}
				
				if (result.getLivenessResult().isShake() && getCurrentActiveLivenessType() == FaceFragment.ActiveLivenessType.SHAKE) {
					
					shake = true;
					onActiveLivenessDetected(FaceFragment.ActiveLivenessType.SHAKE);
					
					if (passiveLivenessDetected) {

						YUV best = scoreBuffer.getBest();
						onLivenessEvent(FaceFragment.LivenessEvent.SHAKE, (best == null) ? yuv : best);
					}
					else {
						
						shake = true;
					}
				}
				
				return;
			}
			
			// Reached only when this frame or an earlier one reported a spoof.
			resetLiveness();
			
			if (!spoofDetected) {
			
				spoofDetected = true;
			}
		}
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	protected void onAttempt(int attempt, boolean warning) {

		if (warning) {
			
			showMessage(R.string.face_verify_warning, false);
		}
		else {

			showMessage(R.string.face_verify_failed, false);
		}
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	protected void onAuthenticationResult(int result, YUV yuv, float score) {

		// A result of 0 is success: the grayscale face is shown or the preview removed, depending
		// on isShowFace.
		if (result == 0) {
			
			if (isShowFace()) {
				
				setPreviewImage(yuv.toGrayscale());
			}
			else {
				
				removePreview();
			}

			if (isShowScore()) {
				
				// Shows the match score next to the recognition threshold.
				showMessage(getString(R.string.face_verify_complete_with_score, score, 
					getRecognitionThreshold()), false);
			}
			else if (isShowFace()) {
				
				showMessage(R.string.face_verify_complete, false);
			}
		}
		else {
			
			// On failure the overlay and info updates are turned back on so the user can try
			// again.
			enableOverlay(true);
			setInfoUpdate(true);

			if (isShowScore()) {

				showMessage(getString(R.string.face_verify_failed_with_score, score, 
					getRecognitionThreshold()), false);
			}
		}
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public View onCreateView(LayoutInflater inflator, ViewGroup viewGroup, Bundle savedInstanceState) {
		
		Log.d("DAON", "DAON FaCe Authentitor AuthenticateFaceFragment");
		
		return inflator.inflate(R.layout.daon_authenticate_face, viewGroup, false);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	protected void onEyesOpen() {

		stopCameraPreview();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	protected void onImageAnalysis(Result result, boolean qualityImage) {

		super.onImageAnalysis(result, qualityImage);
		
		if (result != null) {
			
			updateLivenessInfo(result);
		}
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	protected void onLivenessEvent(FaceFragment.LivenessEvent event, YUV image) {

		vibrate();
		// Stopping the preview first makes onAnalysisResult ignore any frames that arrive during
		// authentication.
		stopCameraPreview();
		
		if (isShowScore()) {
			
			// When the score is displayed the fragment finishes after the short delay.
			setFragmentFinishDelay(CaptureFragment.Delay.SHORT);
		}

		authenticateImage(image);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void onPause() {
		
		super.onPause();
		stopTimer();
		stopLivenessTimer();
		resetLiveness();
	}
	
	/**
	 * {@inheritDoc}
	 */
	@Override
	public void onResume() {
		
		super.onResume();

		// Nothing restarts while an authentication result is still awaited.
		if (!isAuthenticateWait()) {
			
			if (!isManaged()) {
				
				startTimer();
			}
	
			// Capture starts only when the fragment is visible to the user and its UI is active.
			if (getUserVisibleHint() && isFragmentUIActive()) {
				
				onVisible(true);
				start();
			}
		}
	}
	
	/**
	 * {@inheritDoc}
	 */
	@Override
	protected void onServerAuthenticationFailed(int errorCode, String sessionKey) {

		super.onServerAuthenticationFailed(errorCode, sessionKey);
		
		enableOverlay(true);
		setInfoUpdate(true);
		
		// Processing resumes 500 ms after the failure, once the overlay and info updates are
		// enabled again.
		handler.postDelayed(new Runnable() {
			@Override
			public void run() {
				resumeProcessingForAuthentication();
			}
		}, 500);
	}
	
	/**
	 * {@inheritDoc}
	 */
	@Override
	protected void onVisible(boolean value) {
		
		super.onVisible(value);
		
		Log.d("DAON", "AuthenticateFaceFragment onVisible:" + value);

		if (value) {
			
			startTimer();
			setInfoUpdate(true);
		} 
		else {
			
			stopTimer();
			stopLivenessTimer();
			resetLiveness();
		}
	}
	
	/**
	 * {@inheritDoc}
	 */
	@Override
	protected void readActiveLivenessType() {

		// Defaults to "blink"; an unrecognised value leaves the current active type unchanged.
		String value = getExtension("liveness.active.type", "blink");
		
		if (value != null) {
		
			switch (value) {
				case "blink":
					currentActiveLivenessType = FaceFragment.ActiveLivenessType.BLINK;
					break;
				case "nod":
					currentActiveLivenessType = FaceFragment.ActiveLivenessType.NOD;
					break;
				case "shake":
					currentActiveLivenessType = FaceFragment.ActiveLivenessType.SHAKE;
					break;
				case "none":
					currentActiveLivenessType = FaceFragment.ActiveLivenessType.NONE;
					break;	
			}
		}
	}
	
	/**
	 * Remove the preview image.
	 */
	protected void removePreview() {
		
		setPreviewFrameCapture(false);
		
		if (getActivity() != null) {
			
			// Clears every child view of the container with id layout.
			ViewGroup group = (ViewGroup) getActivity().findViewById(R.id.layout);
			
			if (group != null) {
				
				group.removeAllViews();
			}
		}
	}
	
	/**
	 * Sets the preview image.
	 * 
	 * @param bm Bitmap image.
	 */
	protected void setPreviewImage(Bitmap bm) {

		setPreviewFrameCapture(false);
		
		if (getActivity() != null) {
			
			// Fills the preview container with the rotated image inset by 5 pixels and places a
			// verified badge at its bottom right.
			ViewGroup group = (ViewGroup) getActivity().findViewById(R.id.preview);
			
			if (group != null) {

				ImageView iv = new ImageView(getActivity());
				FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, 
					LayoutParams.MATCH_PARENT, Gravity.CENTER);
				lp.setMargins(5, 5, 5, 5);
				iv.setLayoutParams(lp);
				iv.setScaleType(ImageView.ScaleType.FIT_XY);
				iv.setImageBitmap(rotate(bm));

				ImageView badge = new ImageView(getActivity());
				badge.setLayoutParams(new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, 
					LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.RIGHT));
				badge.setImageResource(R.mipmap.verified);

				group.addView(iv);
				group.addView(badge);
			}
		}
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	protected int updateFaceEngineOptions() {
		
		int options = 0;

		// Recognition is requested from the engine only when a matcher module is present;
		// liveness, quality and device position are always set.
		if (hasMatcherModule()) {
	
			options = DaonFace.OPTION_LIVENESS | 
					DaonFace.OPTION_QUALITY | 
					DaonFace.OPTION_DEVICE_POSITION | 
					DaonFace.OPTION_RECOGNITION;
		}
		else {
			
			options = DaonFace.OPTION_LIVENESS | 
					DaonFace.OPTION_QUALITY | 
					DaonFace.OPTION_DEVICE_POSITION;
		}

		return options;
	}
}
