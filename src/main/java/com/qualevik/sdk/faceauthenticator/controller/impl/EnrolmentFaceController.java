/*
 * Drives face capture during enrolment on top of FaceCaptureControllerBase, moving between a
 * liveness-detection state and a ready-to-take-photo state. startAnalysis and onCaptureStopped
 * choose the starting state from whether liveness is enabled, and recordLivenessType switches to
 * ready once the base records a liveness type. Losing the face while liveness is still being
 * detected resets the session and reports a RESET liveness event. Losing it after that fails only
 * when enrol continuity is on. Frames kept by storeLastResult go into the shared imageBuffer.
 * Liveness, rejection and spoof failures all end in notifyFailure, and timeouts and rejections
 * first count a failed registration attempt on the capture controller.
 */
package com.qualevik.sdk.faceauthenticator.controller.impl;

import android.content.Context;
import android.util.Log;

import com.qualevik.sdk.authenticator.controller.AuthenticatorError;
import com.qualevik.sdk.authenticator.controller.CaptureControllerProtocol;
import com.qualevik.sdk.face.Result;
import com.qualevik.sdk.face.YUV;
import com.qualevik.sdk.faceauthenticator.R;
import com.qualevik.sdk.faceauthenticator.controller.FaceControllerProtocol;

/**
 * Face capture controller used while enrolling a face.
 */
public class EnrolmentFaceController extends FaceCaptureControllerBase{

    /**
     * Package-private; FaceClientController creates it when the authentication mode is not VERIFY.
     */
    EnrolmentFaceController(CaptureControllerProtocol captureController, Context context) {
        super(captureController, context);
    }

    private enum CaptureState {
        DETECTING_LIVENESS,
        READY_TO_TAKE_PHOTO;
    }

    ;

    /**
     * Starts as DETECTING_LIVENESS from the initializer below; startAnalysis, onCaptureStopped and
     * recordLivenessType move it afterwards.
     */
    private CaptureState captureState;

    {
        captureState = CaptureState.DETECTING_LIVENESS;
    }

    @Override
    protected boolean isLivenessSupported() {
        // Supported only when liveness is enabled and some liveness runs locally: an active type
        // other than NONE, or a passive type other than SERVER and NONE. Example: active NONE with
        // passive SERVER gives false, and active NONE with any other passive type gives true.
        if (isLivenessEnabled()){
            return !(getActiveLivenessType() == FaceControllerProtocol.LivenessType.NONE && (getPassiveLivenessType() == FaceControllerProtocol.LivenessType.SERVER || getPassiveLivenessType() == FaceControllerProtocol.LivenessType.NONE));
        }
        return false;
    }

    @Override
    protected void onFaceLost() {
        // Face loss is ignored entirely while RESERVED active liveness is in use.
        if(getActiveLivenessType() != FaceControllerProtocol.LivenessType.RESERVED) {
            Log.d("DAON","reg - onFaceTrackingLost");
            if (captureState == CaptureState.DETECTING_LIVENESS) {
                //reset all liveness processing
                Log.d("DAON","reg - onFaceTrackingLost DETECTING_LIVENESS");
                // The passive timer is cancelled only when a quality image was found and the
                // liveness timer is still running, before the session is reset.
                if (isQualityImageFound() && isLivenessTimerRunning()) {
                    cancelPassiveTimer();
                }
                resetSession();
                notifyLivenessEvent(new FaceControllerProtocol.LivenessEventInfo(FaceControllerProtocol.LivenessType.RESET, null, allLivenessPassed()));
            } else {
                // After liveness has passed, losing the face fails with code 321 only when enrol
                // continuity is set; otherwise the loss is ignored.
                if (isEnrollContinuity()) {
                    Log.d("DAON", "reg - onFaceTrackingLost failing - retriesEnabled");
                    notifyFailure(new AuthenticatorError(321, getContext().getString(R.string.face_tracking_lost)));
                }
            }
        }
    }

    @Override
    void onCaptureReset() {
        // Enrolment never resets capture, so FaceClientController.resumeAuthenticationProcessing
        // would throw here.
        throw new UnsupportedOperationException("Method only supported for verification");
    }

    @Override
    void onCaptureStopped() {
        //called when registering an image
        if (isLivenessEnabled()) {
            //ensure capture state is correct
            captureState = CaptureState.DETECTING_LIVENESS;
            // RESERVED liveness is stopped before the session reset;
            // FaceClientController.resumeRegistrationProcessing starts a new session after this
            // returns.
            if (getActiveLivenessType() == FaceControllerProtocol.LivenessType.RESERVED) {
                //reset reserved liveness
                stopReservedLiveness();
            }
            resetSession();
            if(isLivenessEnabled()){
                startVerifyTimeout();
            }
        } else {
            captureState = CaptureState.READY_TO_TAKE_PHOTO;
        }
        // Both the local imageBuffer and the base's buffer are emptied, so frames from the
        // previous attempt cannot be picked as the best image.
        imageBuffer.clear();
        clearImageBuffer();
    }

    @Override
    void startAnalysis(int width, int height, FaceControllerProtocol.FaceAnalysisListener listener) {
        super.startAnalysis(width, height, listener);

        // Runs after the base start, so every new capture begins in the state that matches the
        // current liveness setting.
        if (!isLivenessEnabled()) {
            captureState = CaptureState.READY_TO_TAKE_PHOTO;
        } else {
            captureState = CaptureState.DETECTING_LIVENESS;
        }
    }

    @Override
    protected void onLivenessFailure(AuthenticatorError ex) {
        // Counts the failed registration attempt before reporting, as onLivenessRejected also
        // does.
        getCaptureController().notifyFailedRegistrationAttempt();
        Log.d("DAON","reg - errorOnTimeout - retries enabled ");
        notifyFailure(ex);
    }

    @Override
    void stopAnalysis(boolean shutdown) {
        super.stopAnalysis(shutdown);
        getActiveLivenessType();
        FaceControllerProtocol.LivenessType reserved = FaceControllerProtocol.LivenessType.RESERVED;
    }

    @Override
    protected void onLivenessRejected(AuthenticatorError ex) {
        //store the attempt
        getCaptureController().notifyFailedRegistrationAttempt();
        notifyFailure(ex);
    }

    @Override
    protected void storeLastResult(YUV yuvImage, Result lastFrameResult) {
        super.storeLastResult(yuvImage , lastFrameResult);
        if (getActiveLivenessType() == FaceControllerProtocol.LivenessType.RESERVED) {
            // With RESERVED liveness, a frame is buffered only if its liveness state is 2 or 3 and
            // its eye distance is under 150. For example, state 2 at eye distance 140 is kept, but
            // at 160 it is dropped. Other liveness types buffer every frame with its best-image
            // score.
            int livenessState = lastFrameResult.getBundle().getInt("result.liveness.state");
            if (livenessState == 2 || livenessState == 3) {
                if (lastFrameResult.getQualityResult().getEyeDistance() < 150) {
                    imageBuffer.add(yuvImage, lastFrameResult.getQualityResult().getBestImageScore());
                }
            }
        } else {
            imageBuffer.add(yuvImage, lastFrameResult.getQualityResult().getBestImageScore());
        }
    }

    @Override
    protected void recordLivenessType(FaceControllerProtocol.LivenessType activeLivenessType, YUV yuvImage) {
        super.recordLivenessType(activeLivenessType, yuvImage);
                // Any recorded liveness type moves enrolment on to photo capture.
                captureState = CaptureState.READY_TO_TAKE_PHOTO;
    }

    @Override
    protected void onAuthenticationFailure(AuthenticatorError exception) {
        Log.d("DAON","reg - errorOnSpoof");
        notifyFailure(exception);
    }

    /**
     * During enrolment, liveness and verify failures share code 320.
     */
    @Override
    protected int getLivenessErrorCode() {
        return 320;
    }

    @Override
    protected int getVerifyErrorCode() {
        return 320;
    }
}
