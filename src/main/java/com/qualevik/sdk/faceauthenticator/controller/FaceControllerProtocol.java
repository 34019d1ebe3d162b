/*
 * Declares the contract a face capture controller offers its caller. startFaceCapture begins
 * analysis with the frame size and listeners, frames are pushed through analyzeImage, and
 * per-frame results, liveness events and failures come back through FaceAnalysisListener. A
 * captured frame is then submitted with registerImage or authenticateImage, whose outcome goes to
 * the enrol or verify listener, and the resume methods restart processing after a rejected
 * attempt. LivenessEventInfo is the immutable payload of a liveness event.
 */
package com.qualevik.sdk.faceauthenticator.controller;

import com.qualevik.sdk.authenticator.controller.AuthenticatorError;
import com.qualevik.sdk.authenticator.controller.CaptureCompleteListener;
import com.qualevik.sdk.authenticator.controller.CaptureControllerProtocol;
import com.qualevik.sdk.authenticator.controller.ControllerConfiguration;
import com.qualevik.sdk.authenticator.controller.LockResult;
import com.qualevik.sdk.face.RecognitionResult;
import com.qualevik.sdk.face.Result;
import com.qualevik.sdk.face.YUV;

import java.util.List;

public interface FaceControllerProtocol extends CaptureControllerProtocol {
    /**
     * RESERVED is the active type on which FaceCaptureController restarts the delegate's session
     * when processing resumes.
     */
    enum LivenessType {SPOOF, RESET, PASSIVE, BLINK, NOD, SHAKE, RESERVED, SERVER, NONE};

    interface ImageCaptureListener {
        void onImageCaptured(YUV imageData);
    }

    interface FaceAnalysisListener {
        void onImageAnalyzed(YUV imageData, Result result, boolean liveFeedback);
        void onLivenessEvent(LivenessEventInfo event);
        /**
         * FaceCaptureController forwards this call and, for a fixed set of error codes, also
         * records a failed attempt.
         */
        void onFailure(AuthenticatorError error, LockResult result);
    }

    interface ImageQualityChecker {
        boolean isQualityImage(Result status, ControllerConfiguration configuration);
    }

    interface VerifyResultListener {
        void onVerifyResult(int resultCode, RecognitionResult result, YUV bestImage);
    }

    interface EnrolResultListener {
        /**
         * resultCode is numeric. FaceCaptureController passes 321 or
         * ErrorCodes.ERROR_ENROLL_FAILED when it rejects an enrolment image.
         */
        void onEnrolResult(int resultCode, Result result, YUV bestImage);
    }

    /**
     * FaceCaptureController throws UnsupportedOperationException here and in
     * startForTemplateAuthentication.
     */
    void authenticateTemplate(byte[] enrolledTemplate, VerifyResultListener listener, CaptureCompleteListener captureCompleteListener);
    void authenticateImage(YUV image, int rotation, FaceControllerProtocol.VerifyResultListener listener);
    float getRecognitionThreshold();
    List<LivenessType> getExpectedLivenessTypes();
    List<LivenessType> getDetectedLivenessTypes();
    LivenessType getActiveLivenessType();
    LivenessType getPassiveLivenessType();
    YUV getBestImage();
    boolean isLivenessEnabled();
    void startFaceCapture(int width, int height, FaceAnalysisListener listener, CaptureCompleteListener captureListener);
    void stopFaceCapture();
    void analyzeImage(YUV imageData);
    YUV captureImage();
    boolean isShowScore();
    boolean isShowFace();
    void setImageQualityChecker(ImageQualityChecker checker);
    void resumeAuthenticationProcessing();
    void registerImage(YUV imageData, int rotation, EnrolResultListener listener);
    void resumeRegistrationProcessing();
    @Deprecated
    void captureImageForRegistration(ImageCaptureListener listener);
    void startForTemplateAuthentication();

    class LivenessEventInfo {

        private final LivenessType livenessType;
        private final YUV image;
        private final boolean allLivenessTypesDetected;

        /**
         * Fields are final and set only here; no argument is checked for null.
         */
        public LivenessEventInfo(LivenessType livenessType, YUV image, boolean allLivenessTypesDetected) {
            this.livenessType = livenessType;
            this.image = image;
            this.allLivenessTypesDetected = allLivenessTypesDetected;
        }

        public boolean allLivenessTypesDetected() {
            return allLivenessTypesDetected;
        }

        public YUV getImage() {
            return image;
        }

        public LivenessType getLivenessType() {
            return livenessType;
        }
    }
}
