/*
 * Adapts the shared face capture base to enrolment. Detected frames go into the score buffer with
 * their best-image score. A timeout counts as a failed registration attempt and then reaches the
 * listener as an error. Liveness is reported off, and authentication resume is refused.
 * resumeRegistrationProcessing empties both the score buffer and the current buffer, so the next
 * best image can only come from frames seen after the resume.
 */
package com.qualevik.glide.person.presentation.screens.registration.face.contoller;

import android.content.Context;

import com.qualevik.sdk.authenticator.controller.AuthenticatorError;
import com.qualevik.sdk.authenticator.controller.CaptureControllerProtocol;
import com.qualevik.sdk.face.Result;
import com.qualevik.sdk.face.YUV;
import com.qualevik.sdk.faceauthenticator.controller.FaceControllerProtocol;

public class EnrolFaceController extends FaceControllerCommon {

    EnrolFaceController(CaptureControllerProtocol config, Context context) {
        super(config, context);
    }

    @Override
    void startCapture(int screenWidth, int screenHeight, FaceControllerProtocol.FaceAnalysisListener faceAnalysisListener) {

        // Call super method to start the capture and processing
        super.startCapture(screenWidth, screenHeight, faceAnalysisListener);
    }

    @Override
    void resumeRegistrationProcessing() {
        scoreBuffer.clear();

        // Clear current buffer as will be no current best image
        clearCurrentBuffer();
    }

    @Override
    void resumeAuthenticationProcessing() {
        // Callers in enrolment get an unchecked exception here instead of a silent no-op.
        throw new UnsupportedOperationException("Method only supported for verification");
    }

    @Override
    protected void errorOnTimeout(AuthenticatorError controllerError) {
        // The failed attempt is counted on the controller before the listener hears of the error.
        getController().notifyFailedRegistrationAttempt();
        notifyListenerOfError(controllerError);
    }

    @Override
    protected int getLivenessTimeoutErrorCode() {
        // Both timeout kinds return 320, so a listener cannot tell them apart by code.
        return 320;
    }

    @Override
    protected int getTimeoutErrorCode() {
        return 320;
    }

    @Override
    void stopCapture(boolean firstCallInCompleteCapture) {

        // Call super method which does tidying up
        super.stopCapture(firstCallInCompleteCapture);

        getCurrentActiveLivenessType();
        FaceControllerProtocol.LivenessType type = FaceControllerProtocol.LivenessType.RESERVED;
    }

    @Override
    protected boolean isLivenessEnabled() {
        return false;
    }

    @Override
    protected void onFaceDetected(YUV image, Result measures) {
        super.onFaceDetected(image, measures);
        // In RESERVED mode a frame is buffered only if the liveness state is 2 or 3 and the eye
        // distance is below 150. For example, state 2 with distance 180 is dropped. In any other
        // mode every detected frame is buffered.
        if (getCurrentActiveLivenessType() == FaceControllerProtocol.LivenessType.RESERVED) {
            int livenessResult = measures.getBundle().getInt("result.liveness.state");
            if (livenessResult == 2 || livenessResult == 3) {
                if (measures.getQualityResult().getEyeDistance() < 150) {
                    scoreBuffer.add(image, measures.getQualityResult().getBestImageScore());
                }
            }
        } else {
            scoreBuffer.add(image, measures.getQualityResult().getBestImageScore());
        }
    }
}
