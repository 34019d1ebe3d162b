package com.qualevik.glide.person.presentation.screens.registration.face.contoller;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.qualevik.sdk.authenticator.controller.BaseClientCaptureController;
import com.qualevik.sdk.authenticator.controller.CaptureCompleteListener;
import com.qualevik.sdk.authenticator.controller.ControllerConfiguration;
import com.qualevik.sdk.face.QualityResult;
import com.qualevik.sdk.face.YUV;
import com.qualevik.sdk.faceauthenticator.controller.FaceControllerProtocol;

import java.util.List;

public class ClientFaceController extends BaseClientCaptureController implements FaceControllerProtocol {

    final public static String PREFS_DAON_FACE_COUNTER_INTERNAL = "PREFS_DAON_FaceAuthCounter";

    protected FaceControllerCommon faceControllerCommon;
    public boolean isRegistrationEnabled;

    public ClientFaceController(Boolean registration){
        // Unboxing a null Boolean here throws NullPointerException.
        isRegistrationEnabled = registration;
    }
    @Override
    public void initialize(Context context, Bundle settings) {
        super.initialize(context, settings);
        // faceControllerCommon exists only after initialize, and every delegating method depends
        // on it being called first.
        faceControllerCommon = new EnrolFaceController(this , context);
    }

    /**
     * Static, so the flag is shared by every instance. Once any controller starts capture, further
     * startFaceCapture calls on any instance return early until stopFaceCapture or a completed
     * capture resets it.
     */
    private static boolean isFaceCaptureStarted = false;
    /**
     * Starts face capture by getting ready for the camera to be turned on by the UI
     *
     * @param screenWidth width of the camera preview within the app in pixels
     * @param screenHeight height of the camera preview within the app in pixels
     */
    @Override
    public void startFaceCapture(int screenWidth, int screenHeight, FaceAnalysisListener faceAnalysisListener, CaptureCompleteListener completeListener) {

        if (isFaceCaptureStarted) {
            Log.d("DAON", "Face capture already started, returning ...");
            return;
        }

        // The listener is stored before capture starts so that a completion raised during capture
        // reaches it.
        setCaptureCompleteListener(completeListener);

        faceControllerCommon.startCapture(screenWidth, screenHeight, faceAnalysisListener);

        // The flag is set only after startCapture returns, so an exception there leaves capture
        // restartable.
        isFaceCaptureStarted = true;
    }

    /**
     * Starts getting ready for template authentication when only camera analysis is required and
     * no raw images are returned to the UI
     */
    @Override
    public void startForTemplateAuthentication() {
        faceControllerCommon.startCapture();
    }


    /**
     * Stops face capture. Should be called if startFaceCapture is called and then not required
     * as it will free up the camera & other resources. If a result has been captured, then
     * it does not need to be called as the controller will stop & close the camera.
     */
    @Override
    public void stopFaceCapture() {
        faceControllerCommon.stopCapture(true);
        // Reset after stopping so that a later startFaceCapture is not ignored.
        isFaceCaptureStarted = false;
    }

    /**
     * Required so that the list of expected liveness types can be rendered on the camera screen
     *
     * @return an array of LivenessType's that were set on the app config file
     */
    @Override
    public List<LivenessType> getExpectedLivenessTypes() {
        return faceControllerCommon.getExpectedLivenessTypes();
    }

    /**
     * Required so that the list of detected liveness type can be rendered on the camera screen
     *
     * @return an array of LivenessType's that the system has detected so far. If empty then no
     * liveness is currently detected or if random challenges are enabled then it may revert to
     * having zero if the challenge times out at any stage
     */
    @Override
    public List<LivenessType> getDetectedLivenessTypes() {
        return faceControllerCommon.getDetectedLivenessTypes();
    }

    /**
     * Method to easily check whether currently in a mode where liveness is enabled.
     * <p>
     * @return true if in a mode where liveness is enabled otherwise false
     */
    @Override
    public boolean isLivenessEnabled() {
        return faceControllerCommon.isEnableLiveness();
    }

    /**
     * Sets an optional image quality checker that is invoked just after baseline image quality has
     * been applied. Useful if an app would like to perform further quality checks at the early stages of
     * the image processing.
     *
     * @param imageQualityChecker Image quality checker to set
     */
    @Override
    public void setImageQualityChecker(ImageQualityChecker imageQualityChecker) {
        faceControllerCommon.setImageQualityChecker(imageQualityChecker);
    }

    /**
     * Analyzes the raw image passed into it as YUV
     *
     * @param image YUV image to analyze
     */
    @Override
    public void analyzeImage(YUV image) {
        faceControllerCommon.analyzeImage(image);
    }

    /**
     * Captures image suitable for registration using the core face engine.
     *
     * @param listener Callback listener for receiving the progress of the capture
     */
    @Override
    public void captureImageForRegistration(ImageCaptureListener listener) {
        faceControllerCommon.captureImageForRegistration(listener);
    }

    /**
     * Captures the image at a specific point in time. This can be required to allow for different
     * capture methods for instance such as if the app has its own supervision system independent
     * from the sdk liveness capture mode.
     *
     *
     * @return YUV image suitable for display
     */
    @Override
    public YUV captureImage() {
       return faceControllerCommon.captureImage();
    }

    /**
     * Gets best image at any time during capture as core engine keeps track of this. Can be used
     * in conjunction with analyzeImage.
     *
     * @return the YUV for the best image
     */
    @Override
    public YUV getBestImage() {
        return faceControllerCommon.getBestImage();
    }

    @Override
    public void resumeRegistrationProcessing() {
        faceControllerCommon.resumeRegistrationProcessing();
    }

    @Override
    public void resumeAuthenticationProcessing() {
        faceControllerCommon.resumeAuthenticationProcessing();
    }

    /**
     * Registers a raw image captured from the camera.
     * <p>
     * Throws IllegalStateException if the controller is not in enrol mode. The listener receives
     * 0 if exactly one face is found in the image, otherwise 301.
     *
     * @param image               YUV image
     * @param orientation         Image orientation from sensors. Normally the same as the orientation
     *                            property of the camera unless the activity has been set to landscape only
     * @param enrolResultListener result listener for supplying the result of the processing
     */
    @Override
    public void registerImage(YUV image, int orientation, EnrolResultListener enrolResultListener) {

        // Registration is allowed only in ENROL mode, and the mode is checked before any analysis.
        if (getAuthenticationMode() != ControllerConfiguration.AuthenticationMode.ENROL) {
            throw new IllegalStateException("The controller is not in enrol mode");
        }

        checkImage(image, orientation, enrolResultListener, getCaptureCompleteListener());

    }

    private void notifyRegistrationResult(EnrolResultListener enrolResultListener, int errorCode, com.qualevik.sdk.face.Result measures, YUV image) {

        // A null listener is skipped, so the result is dropped silently.
        if (enrolResultListener != null) {
            enrolResultListener.onEnrolResult(errorCode, measures, image);
        }
    }

    /**
     * Only checks that the controller is in verify mode; no authentication is performed.
     * Throws IllegalStateException otherwise.
     *
     * @param image                 YUV image
     * @param orientation           Image orientation from sensors. Normally the same as the orientation
     *                              property of the camera unless the activity has been set to landscape only
     * @param verifyResultListener result listener for supplying the result of the processing
     */
    @Override
    public void authenticateImage(YUV image, int orientation, VerifyResultListener verifyResultListener) {

        // Only the mode is validated here.
        if (getAuthenticationMode() != ControllerConfiguration.AuthenticationMode.VERIFY) {
            throw new IllegalStateException("The controller is not in verify mode");
        }

    }

    @Override
    public boolean isShowScore() {
        return faceControllerCommon.isShowScore();
    }

    @Override
    public boolean isShowFace() {
        return faceControllerCommon.isShowFace();
    }

    @Override
    public float getRecognitionThreshold() {
        return faceControllerCommon.getRecognitionThreshold();
    }


    @Override
    public LivenessType getActiveLivenessType() {
        return faceControllerCommon.getCurrentActiveLivenessType();
    }

    @Override
    public LivenessType getPassiveLivenessType() {
        return faceControllerCommon.getCurrentPassiveLivenessType();
    }

    private void checkImage(YUV image, int orientation, EnrolResultListener
            enrolResultListener, CaptureCompleteListener captureCompleteListener) {


        // The engine analyses the frame synchronously on the calling thread.
        com.qualevik.sdk.face.Result measures = faceControllerCommon.getEngine().analyze(image);


        QualityResult qualityResult = measures.getQualityResult();

        // Success needs exactly one face. No face or several faces both give code 301.
        if (qualityResult.hasFace() && qualityResult.hasOneFaceOnly()) {
            // On success the capture is completed before the listener is told, so the listener
            // runs after the capture has closed.
            completeCapture(captureCompleteListener);
            isFaceCaptureStarted = false;
            // The measures passed here come from faceControllerCommon.getMeasures(), not from the
            // result analysed above.
            notifyRegistrationResult(enrolResultListener, 0, faceControllerCommon.getMeasures(), image);
        }else{
            // A failed attempt is counted only when the controller was built for registration.
            // Code 301 is reported either way.
            if(isRegistrationEnabled)
                notifyFailedRegistrationAttempt();
            notifyRegistrationResult(enrolResultListener, 301, faceControllerCommon.getMeasures(), image);
        }

    }

    /**
     * This reports success (0) without any quality check. The listener is notified first and the
     * capture completed second, the reverse of the order in checkImage.
     */
    public void completeImage(YUV image, FaceControllerProtocol.EnrolResultListener enrolResultListener){
        notifyRegistrationResult(enrolResultListener, 0, faceControllerCommon.getMeasures(), image);
        completeCapture(getCaptureCompleteListener());
        isFaceCaptureStarted = false;
    }

    public QualityResult getImageResult(YUV image){
        // Each call runs a fresh analysis and notifies nothing, so callers can test a frame
        // without ending the capture.
        com.qualevik.sdk.face.Result measures = faceControllerCommon.getEngine().analyze(image);
        QualityResult qualityResult = measures.getQualityResult();
        return qualityResult;
    }

    @Override
    public void authenticateTemplate(byte[] template, VerifyResultListener verifyResultListener, CaptureCompleteListener captureCompleteListener) {
        //unimplemented
    }

    @Override
    protected String getCounterStorageId() {
        // This key names the storage the base controller uses for its attempt counter, and it must
        // stay stable across releases.
        return PREFS_DAON_FACE_COUNTER_INTERNAL;
    }

}
