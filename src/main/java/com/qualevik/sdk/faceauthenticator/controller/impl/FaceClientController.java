/*
 * Acts as the client-side face capture controller, handing frame analysis, liveness and image
 * state to a FaceCaptureControllerBase delegate. initialize chooses the delegate from the
 * authentication mode: VerificationFaceController for VERIFY and EnrolmentFaceController
 * otherwise. initialize must therefore run before most other methods, which go through the
 * delegate. Images come back through authenticateImage, authenticateTemplate or registerImage,
 * which run recognition, template matching or enrolment on the delegate's face engine. Each then
 * reports to the result listener and, on success, to the capture-complete listener. Verification
 * checks the lock state first and routes failed matches through onAttemptFailed, while a
 * successful enrolment stores a flag in shared preferences and resets registration attempts.
 */
package com.qualevik.sdk.faceauthenticator.controller.impl;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.qualevik.sdk.authenticator.Authenticator;
import com.qualevik.sdk.authenticator.controller.AuthenticatorError;
import com.qualevik.sdk.authenticator.controller.BaseClientCaptureController;
import com.qualevik.sdk.authenticator.controller.CaptureCompleteListener;
import com.qualevik.sdk.authenticator.controller.ClientLockingProtocol;
import com.qualevik.sdk.authenticator.controller.ControllerConfiguration;
import com.qualevik.sdk.authenticator.data.StorageUtils;
import com.qualevik.sdk.authenticator.util.SharedPreference;
import com.qualevik.sdk.face.RecognitionResult;
import com.qualevik.sdk.face.YUV;
import com.qualevik.sdk.faceauthenticator.R;
import com.qualevik.sdk.faceauthenticator.YUVTools;
import com.qualevik.sdk.faceauthenticator.controller.FaceControllerProtocol;

import java.util.List;

public class FaceClientController extends BaseClientCaptureController implements FaceControllerProtocol{


    /**
     * Set by initialize from the authentication mode; later calls assume it is non-null.
     */
    private FaceCaptureControllerBase delegate;

    /**
     * Static, so it is shared by all instances in the process: after any instance starts capture,
     * further startFaceCapture calls are ignored until stopFaceCapture clears it.
     */
    private static boolean captureInProgress;

    @Override
    public void initialize(Context context, Bundle parameters) {
        super.initialize(context, parameters);
        //determine authentication mode
        if (getAuthenticationMode() == ControllerConfiguration.AuthenticationMode.VERIFY) {
            delegate = new VerificationFaceController(this, context);
        } else {
            delegate = new EnrolmentFaceController(this, context);
        }
    }


    @Override
    public void resumeAuthenticationProcessing() {
        // Valid only in verify mode, because the enrolment delegate throws
        // UnsupportedOperationException here. A RESERVED liveness session stopped by the reset is
        // started again.
        delegate.onCaptureReset();
        if (delegate.getActiveLivenessType() == LivenessType.RESERVED) {
            delegate.startSession();
        }
    }

    @Override
    public void resumeRegistrationProcessing() {
        // Valid only in enrol mode, because the verification delegate throws
        // UnsupportedOperationException here.
        delegate.onCaptureStopped();
        if (delegate.getActiveLivenessType() == LivenessType.RESERVED) {
            delegate.startSession();
        }
    }

    @Override
    public float getRecognitionThreshold() {
        return delegate.getRecognitionThreshold();
    }

    @Override
    public void setImageQualityChecker(ImageQualityChecker checker) {
        delegate.setQualityChecker(checker);
    }

    @Override
    public YUV getBestImage() {
        return delegate.getBestCapturedImage();
    }

    @Override
    public void startForTemplateAuthentication() {
            delegate.startSession();
    }

    @Override
    public void authenticateTemplate(byte[] templateData, VerifyResultListener resultListener, CaptureCompleteListener captureCompleteListener) {
        verifyTemplate(templateData, resultListener, captureCompleteListener);
    }

    @Override
    public void startFaceCapture(int viewWidth, int viewHeight, FaceAnalysisListener elSdkFaceAnalysisListener, CaptureCompleteListener captureCompleteListener) {
        // A repeated start only logs, leaving the earlier capture-complete listener and analysis
        // in place.
        if (captureInProgress){
            Log.d("DAON", "Face capture already started, returning ...");
        }
        else {
            Log.d("DAON", "Client Face startFaceCapture setCaptureCompleteListener");
            setCaptureCompleteListener(captureCompleteListener);
            delegate.startAnalysis(viewWidth, viewHeight, elSdkFaceAnalysisListener);
            captureInProgress = true;
        }
    }

    @Override
    public void stopFaceCapture() {
        // Passes true for a full shutdown, unlike the stopAnalysis(false) in verifyImage, and then
        // allows a new start.
        delegate.stopAnalysis(true);
        captureInProgress = false;
    }

    @Override
    public void authenticateImage(YUV yuv, int screenOrientation, VerifyResultListener resultListener) {
        if (getAuthenticationMode() != ControllerConfiguration.AuthenticationMode.VERIFY) {
            throw new IllegalStateException("The controller is not in verify mode");
        }
        // Uses the capture-complete listener stored by startFaceCapture.
        verifyImage(yuv, resultListener, getCaptureCompleteListener());
    }

    @Override
    public void registerImage(YUV image, int screenOrientation, EnrolResultListener enrolResultListener) {
        if (getAuthenticationMode() != ControllerConfiguration.AuthenticationMode.ENROL) {
            throw new IllegalStateException("The controller is not in enrol mode");
        }
        // With liveness enabled, the image is enrolled only if it matches a template made from the
        // best buffered image; without liveness it is enrolled directly.
        if (isLivenessEnabled()){
            matchRegistrationImage(image, screenOrientation, enrolResultListener, getCaptureCompleteListener());
        }
        else {
            enrolImage(image, screenOrientation, enrolResultListener, getCaptureCompleteListener());
        }
    }

    @Override
    public YUV captureImage() {
        return delegate.getLatestImage();
    }

    @Override
    public boolean isLivenessEnabled() {
        return delegate.isLivenessEnabled();
    }

    @Override
    public void analyzeImage(YUV yuv) {
        delegate.analyzeFrame(yuv);
    }

    @Override
    public void captureImageForRegistration(ImageCaptureListener imageCaptureListener) {
        delegate.notifyImageCaptured(imageCaptureListener);
    }

    @Override
    public boolean isShowFace() {
        return delegate.isShowFace();
    }

    @Override
    public LivenessType getActiveLivenessType() {
        return delegate.getActiveLivenessType();
    }

    @Override
    public LivenessType getPassiveLivenessType() { return delegate.getPassiveLivenessType(); }

    @Override
    public boolean isShowScore() {
        return delegate.isShowScore();
    }

    @Override
    public List<LivenessType> getDetectedLivenessTypes() {
        return delegate.getConfirmedLivenessTypes();
    }

    @Override
    public List<LivenessType> getExpectedLivenessTypes() {
        return delegate.getActiveLivenessTypes();
    }

    private void verifyImage(YUV liveImage, VerifyResultListener resultListener, CaptureCompleteListener captureCompleteListener) {
        // Stops analysis without a full shutdown before the lock check and recognition run.
        delegate.stopAnalysis(false);
        ClientLockingProtocol.LockInfo lockInfo = getLockInfo();
        // A locked authenticator is reported through the listener and recognition is skipped.
        if (lockInfo.getState() != Authenticator.Lock.UNLOCKED) {
            notifyListenerThatAuthenticatorIsLocked(lockInfo, captureCompleteListener);
            return;
        }
        RecognitionResult result;
        result = delegate.getDaonFace().recognize(liveImage);
        // The score goes into the response extensions whether or not it passes.
        getResponseExtensions().putFloat("info.recognition.score",result.getScore());
        // Strictly greater than the threshold, so a score equal to it fails. On success the result
        // listener gets 0. On failure it gets 2010, and onAttemptFailed receives error 322 with
        // the score.
        if (result.getScore() > delegate.getRecognitionThreshold()) {
            notifyVerifyResult(resultListener, 0, result, liveImage);
            // Removes the stored counter under the key that getCounterStorageId returns, but only
            // when score or face display is enabled.
            if(delegate.isShowScore() || delegate.isShowFace()){
                SharedPreference.remove(getContext(), "PREFS_DAON_FaceAuthCounter");
            }
            completeCapture(captureCompleteListener);
        } else {
            notifyVerifyResult(resultListener, 2010, result, liveImage);
            Bundle prepareCloseData = new Bundle();
            prepareCloseData.putInt("errorCode", 322);
            prepareCloseData.putDouble("score", result.getScore());
            onAttemptFailed(prepareCloseData, new AuthenticatorError(322, result.getMessage()), captureCompleteListener);
        }
    }


    private void matchRegistrationImage(YUV image, int screenOrientation, EnrolResultListener resultListener, CaptureCompleteListener captureCompleteListener){
        try{
            // The template comes from the best available buffered image rotated to portrait. The
            // live image is then matched at the mirrored angle of the screen orientation.
            byte[] templateData = delegate.getDaonFace().template(YUVTools.getPortraitBmp(delegate.getBestAvailableImage(), screenOrientation));
            if (templateData != null) {
                RecognitionResult result =  delegate.getDaonFace().match(templateData, image, YUVTools.mirroredAngle(screenOrientation));
                Log.d("DAON", "registerImage matchTemplate score:" + result.getScore());
                if(result.getScore()  > delegate.getRecognitionThreshold()){
                    enrolImage(image, screenOrientation, resultListener, captureCompleteListener);
                }
                else{
                    // A match at or below the threshold reports 321 without enrolling or counting
                    // a failed registration attempt.
                    notifyEnrolResult(resultListener, 321, delegate.getLastResult(), image);
                }
            }
            else{
                Log.d("DAON", "registerImage template null");
                notifyEnrolResult(resultListener, 2002, delegate.getLastResult(), image);

            }
            // The buffer is cleared after both match outcomes and after a null template, but not
            // when an exception is caught below.
            delegate.clearImageBuffer();
        }
        catch (Exception ex){
            Log.d("DAON", "matchImage Exception :" + ex.getMessage());
            // Any exception from templating or matching reports 2002, the same code as a null
            // template.
            notifyEnrolResult(resultListener, 2002, delegate.getLastResult(), image);
        }
    }

    private void verifyTemplate(byte[] template, VerifyResultListener resultListener, CaptureCompleteListener captureCompleteListener) {
        ClientLockingProtocol.LockInfo lockInfo = getLockInfo();
        if (lockInfo.getState() != Authenticator.Lock.UNLOCKED) {
            notifyListenerThatAuthenticatorIsLocked(lockInfo, captureCompleteListener);
            return;
        }
        RecognitionResult result;
        try {
            // An exception during recognition becomes a null result, which is handled as a failed
            // match with score 0.
            result = delegate.getDaonFace().recognize(template);
        } catch (Exception e) {
            result = null;
            Log.d("TEMPLATE", "verify template exception :" + e.getMessage());
        }
        // Success reports 0 with no image, because only a template was checked.
        if (result != null && result.getScore()  > delegate.getRecognitionThreshold()) {
            notifyVerifyResult(resultListener, 0, result, null);
            if(delegate.isShowScore() || delegate.isShowFace()){
                SharedPreference.remove(getContext(), "PREFS_DAON_FaceAuthCounter");
            }
            completeCapture(captureCompleteListener);
        } else {
            notifyVerifyResult(resultListener, 2010, result, null);
            Bundle prepareCloseData = new Bundle();
            prepareCloseData.putInt("errorCode", 322);
            prepareCloseData.putDouble("score", result != null ? result.getScore() : 0);
            onAttemptFailed(prepareCloseData, new AuthenticatorError(322, getContext().getString(R.string.face_did_not_match)), captureCompleteListener);
        }
    }

    private void enrolImage(YUV image, int screenOrientation, final EnrolResultListener resultListener, CaptureCompleteListener captureCompleteListener) {
        // When saving enrolment data is on, the raw image bytes are written to secure storage
        // before enrolment; a write failure goes to throwCaptureCompleteException.
        if(delegate.isSaveEnrollmentData()){
            try {
                StorageUtils.getEnrolmentStorage(getContext(), getAuthenticatorId()).getSecureStorage()
                        .write("daon.face.enrollment.image", image.getData());
            }catch (Exception ex){
                throwCaptureCompleteException(ex,getContext().getString(R.string.face_enroll_saving_image_failed),captureCompleteListener);
            }
        }
            // Enrols the portrait bitmap of the image. Success stores the enrolled flag, resets
            // registration attempts and completes capture. Failure counts an attempt and reports
            // 301 without completing.
            if (delegate.getDaonFace().enroll(YUVTools.getPortraitBmp(image, screenOrientation)).isEnrolled()) {
                SharedPreference.putBoolean(getContext(), "PREFS_DAON_FaceIsEnrolled", true);
                resetRegistrationAttempts();
                notifyEnrolResult(resultListener, 0, delegate.getLastResult(), image);
                completeCapture(captureCompleteListener);
            } else {
            notifyFailedRegistrationAttempt();
            notifyEnrolResult(resultListener, 301, delegate.getLastResult(), image);
        }

    }

    /**
     * A null listener means the result is dropped.
     */
    private void notifyVerifyResult(VerifyResultListener verifyResultListener, int result, com.qualevik.sdk.face.RecognitionResult recognitionResult, YUV image) {
        if (verifyResultListener != null) {
            verifyResultListener.onVerifyResult(result, recognitionResult, image);
        }
    }

    private void notifyEnrolResult(EnrolResultListener enrolResultListener, int result, com.qualevik.sdk.face.Result lastResult, YUV image) {
        if (enrolResultListener != null) {
            enrolResultListener.onEnrolResult(result, lastResult, image);
        }
    }


    /**
     * This key holds the attempt counter, and a successful verify with score or face display
     * removes the same key.
     */
    @Override
    protected String getCounterStorageId() {
        return "PREFS_DAON_FaceAuthCounter";
    }
}
