/*
 * Drives face capture during verification on top of FaceCaptureControllerBase, and chooses how
 * liveness, spoof and timeout failures are reported based on the capture controller. In
 * registration mode, failures carry an UNLOCKED lock. A controller implementing
 * ClientLockingProtocol decides the lock through onAttemptFailed and triggers notifyLivenessError
 * from its callback. Any other controller is cast to BaseAdosCaptureController, whose retry count
 * getAdosLockInfo decrements. Losing the face resets the liveness session, and onCaptureReset
 * restarts it with a new verify timeout when liveness is enabled. storeLastResult buffers frames,
 * and stopAnalysis clears both buffers.
 */
package com.qualevik.sdk.faceauthenticator.controller.impl;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.qualevik.sdk.authenticator.Authenticator;
import com.qualevik.sdk.authenticator.VerificationAttemptParameters;
import com.qualevik.sdk.authenticator.controller.AuthenticatorError;
import com.qualevik.sdk.authenticator.controller.BaseAdosCaptureController;
import com.qualevik.sdk.authenticator.controller.CaptureControllerProtocol;
import com.qualevik.sdk.authenticator.controller.ClientLockingProtocol;
import com.qualevik.sdk.authenticator.controller.OnAttemptFailedListener;
import com.qualevik.sdk.face.Result;
import com.qualevik.sdk.face.YUV;
import com.qualevik.sdk.faceauthenticator.R;
import com.qualevik.sdk.faceauthenticator.controller.FaceControllerProtocol;

public class VerificationFaceController extends FaceCaptureControllerBase implements VerificationAttemptParameters {
	
	VerificationFaceController(CaptureControllerProtocol captureController, Context context) {
		super(captureController, context);
    }

	/**
	 * Uses up one retry per call: the stored count drops by one, is capped by the retriesRemaining
	 * extension (99 when absent), and is written back. The lock is UNLOCKED only while the result
	 * is above zero; otherwise it is PERMANENT. Example: 3 stored with extension 1 becomes 2, is
	 * capped to 1, and stays unlocked, while 1 stored becomes 0 and locks permanently.
	 */
	private ClientLockingProtocol.LockInfo getAdosLockInfo(){
		// The cast is unchecked, so callers on this path need the capture controller to be a
		// BaseAdosCaptureController.
		BaseAdosCaptureController captureController = (BaseAdosCaptureController)  getCaptureController();
		int retriesRemaining = captureController.getRetriesRemainig();
		ClientLockingProtocol.LockInfo lockInfo = new ClientLockingProtocol.LockInfo(Authenticator.Lock.PERMANENT);
		retriesRemaining--;
		if ( getCaptureController().getIntegerExtension("retriesRemaining", 99) < retriesRemaining ){
			retriesRemaining = getCaptureController().getIntegerExtension("retriesRemaining",  99);
		}
		captureController.setRetriesRemainig(retriesRemaining);
		Log.d("DAON","getAdosLockInfo retriesRemaining :" + retriesRemaining );
		if (retriesRemaining > 0){
			Log.d("DAON","getAdosLockInfo retries > 0 : not locked" );
			lockInfo.setState(Authenticator.Lock.UNLOCKED);
		}
		return lockInfo;
	}

	@Override
	protected boolean isLivenessSupported() {
		// Unlike enrolment, this does not check isLivenessEnabled. It is false only when the
		// active type is NONE and the passive type is SERVER or NONE.
		return !(getActiveLivenessType() == FaceControllerProtocol.LivenessType.NONE && (getPassiveLivenessType() == FaceControllerProtocol.LivenessType.SERVER || getPassiveLivenessType() == FaceControllerProtocol.LivenessType.NONE));
	}

	@Override
	protected void onFaceLost() {
		// Cancels the passive timer whenever a quality image was found, without the timer-running
		// check that enrolment uses.
		if (isQualityImageFound()){
			cancelPassiveTimer();
		}
		resetSession();
		notifyLivenessEvent(new FaceControllerProtocol.LivenessEventInfo(FaceControllerProtocol.LivenessType.RESET, null, allLivenessPassed()));
	}

	@Override
	void onCaptureReset() {
		//reset reserved liveness
		if (getActiveLivenessType() == FaceControllerProtocol.LivenessType.RESERVED) {
			// FaceClientController.resumeAuthenticationProcessing starts a new RESERVED session
			// after this stop.
			stopReservedLiveness();
		}
		resetSession();
		if(isLivenessEnabled()){
			startVerifyTimeout();
		}
	}

	@Override
	void onCaptureStopped() {
		// Verification never stops capture for registration, so
		// FaceClientController.resumeRegistrationProcessing would throw here.
		throw new UnsupportedOperationException("Method only supported for enrolment");
	}

	@Override
	protected void onAuthenticationFailure(final AuthenticatorError ex) {
		// In registration mode, spoof errors are reported unlocked and use up no retry.
		if (getCaptureController().isRegistration()) {
			Log.d("DAON", "errorOnSpoof ADOS mode = verify");
			ClientLockingProtocol.LockInfo lockInfo = new ClientLockingProtocol.LockInfo(Authenticator.Lock.UNLOCKED);
			OnAttemptFailedListener.OnAttemptFailedResult result =  new OnAttemptFailedListener.OnAttemptFailedResult(lockInfo, null);
			notifyLivenessError(ex, result);
		}
		else if (getCaptureController() instanceof ClientLockingProtocol){
			Log.d("DAON", "Client auth - errorOnSpoof");
			//Notify client about the failure with LockInfo Callback interface
			ClientLockingProtocol clientController = (ClientLockingProtocol) getCaptureController();
			//prepare result with error data
			Bundle prepareCloseData = new Bundle();
			prepareCloseData.putInt("errorCode", ex.getCode());
			// The error is delivered only when the client controller calls back with its lock
			// decision.
			clientController.onAttemptFailed(prepareCloseData, (OnAttemptFailedListener.OnAttemptFailedResult result) -> notifyLivenessError(ex, result));
		}
		else{
			Log.d("DAON", "ADoS auth - errorOnSpoof");
			// Each spoof error on this path uses up one retry through getAdosLockInfo.
			OnAttemptFailedListener.OnAttemptFailedResult result =  new OnAttemptFailedListener.OnAttemptFailedResult(getAdosLockInfo(), null);
			notifyLivenessError(ex, result);
		}
	}

	@Override
	protected void onLivenessFailure(AuthenticatorError ex) {
		if (getCaptureController().isRegistration()){
			Log.d("DAON", "errorOnTimeout ADOS mode = verify");
			ClientLockingProtocol.LockInfo lockInfo = new ClientLockingProtocol.LockInfo(Authenticator.Lock.UNLOCKED);
			// If no capture-ready frame was seen, the timeout is replaced by error 303 with the
			// no-face-found message.
			if(!isCaptureReady()) {
				Log.d("DAON", "errorOnTimeout ADOS mode = verify noFaceFound");
				AuthenticatorError noFaceFoundError = new AuthenticatorError(303, getContext().getString(com.qualevik.sdk.faceauthenticator.R.string.face_verify_timeout_no_face_found));
				OnAttemptFailedListener.OnAttemptFailedResult result =  new OnAttemptFailedListener.OnAttemptFailedResult(lockInfo, null);
				notifyLivenessError(noFaceFoundError, result);
			}
			else{
				OnAttemptFailedListener.OnAttemptFailedResult result =  new OnAttemptFailedListener.OnAttemptFailedResult(lockInfo, null);
				notifyLivenessError(ex, result);
			}

		}
		else if (!isCaptureReady()){
			Log.d("DAON", "isFaceFoundAndQualityMetOnce false");
			ClientLockingProtocol.LockInfo lockInfo = new ClientLockingProtocol.LockInfo(Authenticator.Lock.UNLOCKED);
			AuthenticatorError noFaceFoundError = new AuthenticatorError(303, getContext().getString(com.qualevik.sdk.faceauthenticator.R.string.face_verify_timeout_no_face_found));
			OnAttemptFailedListener.OnAttemptFailedResult result =  new OnAttemptFailedListener.OnAttemptFailedResult(lockInfo, null);
			notifyLivenessError(noFaceFoundError, result);
		}
		else if (getCaptureController() instanceof ClientLockingProtocol){
			//Notify client about the failure with LockInfo Callback interface
			Log.d("DAON", "Client auth - errorOnTimeout - retries enabled ");
			ClientLockingProtocol clientController = (ClientLockingProtocol) getCaptureController();
			//prepare result with error data
			Bundle prepareCloseData = new Bundle();
			prepareCloseData.putInt("errorCode", ex.getCode());
			// As with spoof errors, the timeout is reported only once the client controller
			// answers with its lock result.
			clientController.onAttemptFailed(prepareCloseData, (OnAttemptFailedListener.OnAttemptFailedResult result) ->  notifyLivenessError(ex, result));
		}
		else {
			Log.d("DAON", "ADoS auth - errorOnTimeout - retries enabled");
			OnAttemptFailedListener.OnAttemptFailedResult result = new OnAttemptFailedListener.OnAttemptFailedResult(getAdosLockInfo(), null);
			notifyLivenessError(ex, result);
		}
	}

	@Override
	void stopAnalysis(boolean shutdown) {
		super.stopAnalysis(shutdown);
		// Clearing both buffers on every stop means each new analysis starts without frames from
		// earlier attempts.
		imageBuffer.clear();
		clearImageBuffer();
	}

	@Override
	protected void onLivenessRejected(AuthenticatorError ex) {

		// Rejection uses the same three-way routing as spoof errors, with no extra logging.
		if (getCaptureController().isRegistration()) {
			ClientLockingProtocol.LockInfo lockInfo = new ClientLockingProtocol.LockInfo(Authenticator.Lock.UNLOCKED);
			OnAttemptFailedListener.OnAttemptFailedResult result =  new OnAttemptFailedListener.OnAttemptFailedResult(lockInfo, null);
			notifyLivenessError(ex, result);
		}
		else if (getCaptureController() instanceof ClientLockingProtocol){
			//Notify client about the failure with LockInfo Callback interface
			ClientLockingProtocol clientController = (ClientLockingProtocol) getCaptureController();
			//prepare result with error data
			Bundle prepareCloseData = new Bundle();
			prepareCloseData.putInt("errorCode", ex.getCode());
			clientController.onAttemptFailed(prepareCloseData, (OnAttemptFailedListener.OnAttemptFailedResult result) ->  notifyLivenessError(ex, result));
		}
		else {
			OnAttemptFailedListener.OnAttemptFailedResult result = new OnAttemptFailedListener.OnAttemptFailedResult(getAdosLockInfo(), null);
			notifyLivenessError(ex, result);
		}
	}

	@Override
	protected void storeLastResult(YUV yuvImage, Result lastFrameResult) {
		super.storeLastResult(yuvImage , lastFrameResult);
		if (getActiveLivenessType() == FaceControllerProtocol.LivenessType.RESERVED) {
			int livenessState = lastFrameResult.getBundle().getInt("result.liveness.state");
			// Same buffering rule as enrolment: RESERVED frames need liveness state 2 or 3 and an
			// eye distance under 150, while other types buffer every frame.
			if (livenessState == 2 || livenessState == 3) {
				if (lastFrameResult.getQualityResult().getEyeDistance() < 150) {
					imageBuffer.add(yuvImage, lastFrameResult.getQualityResult().getBestImageScore());
				}
			}
		} else {
			imageBuffer.add(yuvImage, lastFrameResult.getQualityResult().getBestImageScore());
		}
	}

	/**
	 * Verification reports liveness failures as 323 and verify failures as 300, while enrolment
	 * uses 320 for both.
	 */
	@Override
	protected int getLivenessErrorCode() {
		return 323;
	}

	@Override
	protected int getVerifyErrorCode() {
		return 300;
	}
}
