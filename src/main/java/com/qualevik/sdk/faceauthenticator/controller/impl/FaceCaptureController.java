/*
 * Implements the face controller contract by handing frame analysis to a mode-specific
 * FaceCaptureControllerBase, chosen in initialize: verification for VERIFY mode, enrolment
 * otherwise. An accepted frame becomes a JSON payload: it is turned into a portrait bitmap,
 * compressed as JPEG or PNG at the configured quality, Base64-encoded into a FaceData object,
 * serialized with Gson and passed to completeCaptureWithData. In enrol mode with liveness on, the
 * submitted frame must first match a template built from the best buffered image. initialize must
 * run before any other call, because the delegate is null until then.
 */
package com.qualevik.sdk.faceauthenticator.controller.impl;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Base64;
import android.util.Log;

import com.qualevik.sdk.authenticator.ErrorCodes;
import com.qualevik.sdk.ados.faceauthenticator.model.FaceData;
import com.qualevik.sdk.authenticator.controller.AuthenticatorError;
import com.qualevik.sdk.authenticator.controller.BaseAdosCaptureController;
import com.qualevik.sdk.authenticator.controller.CaptureCompleteListener;
import com.qualevik.sdk.authenticator.controller.ControllerConfiguration;
import com.qualevik.sdk.authenticator.controller.LockResult;
import com.qualevik.sdk.face.RecognitionResult;
import com.qualevik.sdk.face.YUV;
import com.qualevik.sdk.faceauthenticator.YUVTools;
import com.qualevik.sdk.faceauthenticator.controller.FaceControllerProtocol;
import com.google.gson.Gson;

import java.io.ByteArrayOutputStream;
import java.util.List;

public class FaceCaptureController extends BaseAdosCaptureController implements FaceControllerProtocol {

    private Gson gson = new Gson();
    private FaceCaptureControllerBase delegate;
    /**
     * Static, so it is shared by every instance: once any controller starts capture, a second
     * startFaceCapture is ignored until stopFaceCapture clears the flag.
     */
    private static boolean captureStarted = false;

    @Override
    public void initialize(Context context, Bundle extensions) {
        super.initialize(context, extensions);

        // Any mode other than VERIFY gets the enrolment delegate.
        if (getAuthenticationMode() == ControllerConfiguration.AuthenticationMode.VERIFY) {
            delegate = new VerificationFaceController(this, context);
        } else {
            delegate = new EnrolmentFaceController(this, context);
        }
    }

    @Override
    public void setImageQualityChecker(ImageQualityChecker checker) {
        delegate.setQualityChecker(checker);
    }

    @Override
    public void onServerAuthenticationFailed(Bundle bundle) {
        super.onServerAuthenticationFailed(bundle);

        String retriesRemainingStr = bundle.getString("retriesRemaining", null);
        // The value is parsed only for logging, and it must be a decimal integer string for
        // Integer.valueOf to succeed.
        if( retriesRemainingStr != null) {
            Log.d("DAON", "onServerAuthenticationFailed retriesRemaining :" + Integer.valueOf(retriesRemainingStr).intValue());
        }
    }

    @Override
    public YUV captureImage() {
        // Returns the delegate's latest frame rather than starting a new capture.
        return delegate.getLatestImage();
    }

    @Override
    public void captureImageForRegistration(ImageCaptureListener listener) {
        delegate.notifyImageCaptured(listener);
    }

    @Override
    public void analyzeImage(YUV imageData) {
        delegate.analyzeFrame(imageData);
    }

    @Override
    public float getRecognitionThreshold() {
        return delegate.getRecognitionThreshold();
    }

    @Override
    public List<LivenessType> getExpectedLivenessTypes() {
        return delegate.getActiveLivenessTypes();
    }

    @Override
    public List<LivenessType> getDetectedLivenessTypes() {
        return delegate.getConfirmedLivenessTypes();
    }

    @Override
    public LivenessType getActiveLivenessType() {
        return delegate.getActiveLivenessType();
    }

    @Override
    public LivenessType getPassiveLivenessType() {
        return delegate.getPassiveLivenessType();
    }

    @Override
    public YUV getBestImage() {
        return delegate.getBestCapturedImage();
    }

    @Override
    public boolean isLivenessEnabled() {
        return delegate.isLivenessEnabled();
    }

    @Override
    public boolean isShowFace() {
        return delegate.isShowFace();
    }

    @Override
    public boolean isShowScore() {
        return delegate.isShowScore();
    }

    @Override
    public void resumeAuthenticationProcessing() {
        // Unlike resumeRegistrationProcessing, which calls onCaptureStopped, this calls
        // onCaptureReset; both then restart the session only when the active liveness type is
        // RESERVED.
        delegate.onCaptureReset();

        if (delegate.getActiveLivenessType() == LivenessType.RESERVED) {
            delegate.startSession();
        }
    }

    @Override
    public void resumeRegistrationProcessing() {
        delegate.onCaptureStopped();

        if (delegate.getActiveLivenessType() == LivenessType.RESERVED) {
            delegate.startSession();
        }
    }

    @Override
    public void startFaceCapture(int imageWidth, int imageHeight, FaceAnalysisListener listener, CaptureCompleteListener captureListener) {
        if( captureStarted) {
            Log.d("DAON", "Face capture already started, returning ...");
            return;
        }

        Log.d("DAON", "ADoS Face startFaceCapture setCaptureCompleteListener");
        // The listener is stored before analysis starts, so the authenticateImage and
        // registerImage completions that read it through getCaptureCompleteListener can reach it.
        setCaptureCompleteListener(captureListener);

        // The caller's listener is wrapped so that selected failures also count as failed
        // attempts.
        delegate.startAnalysis(imageWidth, imageHeight, new FaceAnalysisForwarder(listener));
        captureStarted = true;
    }

    @Override
    public void stopFaceCapture() {
        // Passes true here, whereas stopAndCompleteCapture passes false before completing.
        delegate.stopAnalysis(true);
        captureStarted = false;
    }

    @Override
    public void authenticateTemplate(byte[] enrolledTemplate, VerifyResultListener listener, CaptureCompleteListener captureCompleteListener) {
        // This should not be called when doing ADoS
        throw new UnsupportedOperationException("Unsupported operation");
    }

    @Override
    public void startForTemplateAuthentication() {
        throw new UnsupportedOperationException("Unsupported operation");
    }

    @Override
    public void authenticateImage(YUV image, int rotation, VerifyResultListener listener) {
        if( getAuthenticationMode() != ControllerConfiguration.AuthenticationMode.VERIFY) {
            throw new IllegalStateException("The controller is not in verify mode");
        }

        // The result is not returned directly: the frame is rotated to portrait, encoded and
        // delivered to the capture-complete listener stored by startFaceCapture.
        stopAndCompleteCapture(YUVTools.getPortraitBmp(image, rotation), getCaptureCompleteListener());
    }

    @Override
    public void registerImage(YUV image, int rotation, EnrolResultListener listener) {
        if( getAuthenticationMode() != ControllerConfiguration.AuthenticationMode.ENROL) {
            throw new IllegalStateException("The controller is not in enrol mode");
        }

        // If liveness is disabled then skip the matching against the best image and complete directly
        if (isLivenessEnabled() == true) {
            matchEnrolmentImage(image, rotation, listener, getCaptureCompleteListener());
        }
        else {
            completeCaptureWithImage(YUVTools.getPortraitBmp(image, rotation), getCaptureCompleteListener());
        }
    }

    /**
     * Builds a template from the best buffered image rotated to portrait, then matches the
     * submitted YUV frame against it. The score must be strictly above the recognition threshold:
     * with a threshold of 0.5, a score of 0.5 is rejected with 321 and 0.51 completes the capture.
     * A null template reports ERROR_ENROLL_FAILED.
     */
    private void matchEnrolmentImage(YUV image, int rotation, FaceControllerProtocol.EnrolResultListener listener, CaptureCompleteListener captureCompleteListener) {
        try {
            YUV bestYuv = delegate.getBestAvailableImage();
            Bitmap bestImage = YUVTools.getPortraitBmp(bestYuv, rotation);
            byte[] template = delegate.getDaonFace().template(bestImage);
            if (template != null) {
                Log.d("DAON", "matchImage 2");
                // The match uses the angle from YUVTools.mirroredAngle rather than the raw
                // rotation used for the bitmaps.
                int ras = YUVTools.mirroredAngle(rotation);
                RecognitionResult result = delegate.getDaonFace().match(template, image, ras);
                float score = result.getScore();
                Log.d("DAON", "registerImage matchTemplate score:" + score);
                if (score > delegate.getRecognitionThreshold()) {
                    completeCaptureWithImage(YUVTools.getPortraitBmp(image, rotation), captureCompleteListener);
                } else if (listener != null) {
                    delegate.getLastResult();
                    listener.onEnrolResult(321, delegate.getLastResult(), image);
                }
            } else {
                Log.d("DAON", "registerImage template null");
                listener.onEnrolResult(ErrorCodes.ERROR_ENROLL_FAILED, delegate.getLastResult(), image);
            }
            // The image buffer is cleared after any non-exception outcome; after an exception it
            // is kept and 321 is reported instead.
            delegate.clearImageBuffer();

        } catch (Exception e1) {
            Log.d("DAON", "matchImage :" + e1.getMessage());
            if( listener != null) {
                listener.onEnrolResult(321, delegate.getLastResult(), image);
            }
        }
    }

    private void completeCaptureWithImage(Bitmap bitmap, CaptureCompleteListener listener) {
        byte[] dataJson = buildFaceDataJson(bitmap);
        completeCaptureWithData(dataJson, listener);
    }

    private int getImageQuality() {
        // The default is 90, and a value outside 0 to 100 falls back to 90: "0.8" becomes 80 and
        // is kept, while "1.5" becomes 150 and is replaced with 90.
        int imageQuality = getIntExtension("image.quality", 90);
        if (imageQuality < 0 || imageQuality > 100){
            imageQuality = 90;
        }
        return imageQuality;
    }

    private byte[] buildFaceDataJson(Bitmap bitmap) {
        String formatID = getImageFormatID();

        FaceData json = new FaceData();
        json.formatID = formatID;
        byte[] compressedImage = compressImage(bitmap, formatID);
        // NO_WRAP keeps the Base64 text on a single line inside the JSON string.
        json.image = Base64.encodeToString(compressedImage, Base64.NO_WRAP);

        String value = gson.toJson(json);
        // String.getBytes uses the platform default charset.
        return value.getBytes();
    }

    private byte[] compressImage(Bitmap bitmap, String formatID) {
        int imageQuality = getImageQuality();
        Log.i("DAON", "Image format: " + formatID + ", quality: " + imageQuality);

        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bitmap.compress(toCompressFormat(formatID), imageQuality, baos);
        return baos.toByteArray();
    }

    /**
     * Get the configured image format, "png" or "jpeg" (the default).
     */
    private String getImageFormatID() {
        // Matching is case-insensitive, and any value other than "png", including "jpg", becomes
        // "jpeg".
        String imageFormat = getExtension("image.format", "jpeg").toLowerCase();

        if ("png".equals(imageFormat)) {
            return "png";
        } else {
            return "jpeg";
        }
    }

    private Bitmap.CompressFormat toCompressFormat(String formatID) {
        // Uses the same rule as getImageFormatID, so the formatID written into the JSON matches
        // the actual encoding.
        if( "png".equals(formatID)) {
            return Bitmap.CompressFormat.PNG;
        }
        else {
            return Bitmap.CompressFormat.JPEG;
        }
    }

    private int getIntExtension(String extensionName, int defaultValue) {
        int result = defaultValue;
        Bundle extensions = getExtensions();
        if( extensions != null) {
            // A missing bundle or key leaves the default value in place.
            String extensionValue = extensions.getString(extensionName);

            // Ignore null and bad format; a float value is taken as a fraction of 100
            if( extensionValue != null) {
                try {
                    result = Integer.parseInt(extensionValue);
                }
                catch (Exception e) {
                    try {
                        float value = Float.parseFloat(extensionValue);
                        // The float fallback multiplies by 100 and truncates, so "0.857" gives 85;
                        // text that parses as neither number keeps the default.
                        result = (int)(value * 100);
                    }
                    catch (Exception e2) {
                        // Ignore
                    }
                }
            }
        }

        return result;
    }

    private void stopAndCompleteCapture(Bitmap lastImage, CaptureCompleteListener listener) {
        // Analysis stops before the payload is built, so no further frames reach the delegate
        // while the capture completes.
        delegate.stopAnalysis(false);
        byte[] dataJson = buildFaceDataJson(lastImage);
        completeCaptureWithData(dataJson, listener);
    }

    /**
     * Forwards each callback to the wrapped listener only when it is non-null.
     */
    private class FaceAnalysisForwarder implements FaceAnalysisListener {

        private final FaceAnalysisListener delegateListener;

        FaceAnalysisForwarder(FaceAnalysisListener delegateListener) {
            this.delegateListener = delegateListener;
        }

        @Override
        public void onImageAnalyzed(YUV imageData, com.qualevik.sdk.face.Result result, boolean liveFeedback) {
            if (delegateListener != null) {
                delegateListener.onImageAnalyzed(imageData, result, liveFeedback);
            }
        }

        @Override
        public void onLivenessEvent(LivenessEventInfo event) {
            if (delegateListener != null) {
                delegateListener.onLivenessEvent(event);
            }
        }

        @Override
        public void onFailure(AuthenticatorError error, LockResult lockResult) {
            if (delegateListener != null) {
                delegateListener.onFailure(error, lockResult);
            }

            // After forwarding, only these five codes are also reported through onAttemptFailed,
            // with a Bundle carrying the code under "errorCode"; every other code is only
            // forwarded.
            if(error.getCode() == 300
                    || error.getCode() == 323
                    || error.getCode() == 332
                    || error.getCode() == 333
                    || error.getCode() == 334
            ) {
                Bundle bundle = new Bundle() ;
                bundle.putInt("errorCode", error.getCode());
                Log.d("DAON", "onFailure --> onAttemptFailed errorCode:" + error.getCode());
                onAttemptFailed(bundle, error, null);
            }
        }
    }
}
