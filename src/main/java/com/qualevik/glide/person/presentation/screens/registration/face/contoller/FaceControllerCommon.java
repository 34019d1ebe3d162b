/*
 * Drives face capture for registration. It reads capture settings from the controller's
 * extensions, builds and configures the face engine, feeds camera frames to it and passes each
 * analysis result to a listener. startCapture reads the liveness mode before the other extensions,
 * because timeouts and thresholds depend on whether 3D liveness is selected. It builds a new
 * engine only when none exists or the active liveness type is NONE. A one-thread scheduler
 * enforces the recognition timeout, and subclasses report it through errorOnTimeout. stopCapture
 * cancels that timeout, stops the engine, clears detected liveness and makes later results be
 * ignored.
 */
package com.qualevik.glide.person.presentation.screens.registration.face.contoller;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.qualevik.glide.person.R;
import com.qualevik.sdk.authenticator.controller.AuthenticatorError;
import com.qualevik.sdk.authenticator.controller.CaptureControllerProtocol;
import com.qualevik.sdk.authenticator.controller.ControllerConfiguration;
import com.qualevik.sdk.authenticator.controller.LockResult;
import com.qualevik.sdk.face.Config;
import com.qualevik.sdk.face.DaonFace;
import com.qualevik.sdk.face.QualityResult;
import com.qualevik.sdk.face.Result;
import com.qualevik.sdk.face.ScoreBuffer;
import com.qualevik.sdk.face.YUV;
import com.qualevik.sdk.faceauthenticator.controller.FaceControllerProtocol;
import com.google.android.gms.vision.face.FaceDetector;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

/**
 * Subclasses supply the timeout error codes, the liveness switch, the resume hooks and
 * errorOnTimeout. This base class registers itself as the engine's analysis callback.
 */
public abstract class FaceControllerCommon implements DaonFace.AnalysisCallback {

    private static final int DEFAULT_RECOGNITION_TIMEOUT = 15000;
    private static final int DEFAULT_RECOGNITION_TIMEOUT_3DFL = 15000;
    private static final String DEFAULT_PASSIVE_LIVENESS_TYPE = "client";
    private static final int DEFAULT_LIVENESS_DETECTION_TIMEOUT = 3000;
    private static final int DEFAULT_LIVENESS_FRAMERATE_INITIAL = 50;
    private static final int DEFAULT_LIVENESS_FRAMERATE_TRACKING = 5;
    private static final float DEFAULT_RECOGNITION_THRESHOLD = 0.7670277f;
    private static final int DEFAULT_3D_LIVENESS_TRACKING_DURATION = 2300;
    private static final float DEFAULT_3D_LIVENESS_THRESHOLD = 0.62f;
    private static final float DEFAULT_3D_LIVENESS_EYES_OPEN_THRESHOLD = 0.5f;
    private static final float DEFAULT_QUALITY_THRESHOLD = 0.7f;
    private static final float DEFAULT_MASK_THRESHOLD = 0.7f;
    private static final float DEFAULT_THRESHOLD_RANGE = 10f;
    private static final int DEFAULT_3D_LIVENESS_START_DELAY = 3000;
    private static final String DEFAULT_ACTIVE_LIVENESS_TYPE = "blink";
    private static final boolean SAVE_ENROLLMENT_IMAGE_DEFAULT = false;
    private static final boolean LIVENESS_AT_ENROLLMENT_DEFAULT = false;
    private static final int DEFAULT_FACE_LIVENESS_SECURITY_LEVEL = 2;
    private static final int DEFAULT_3D_LIVENESS_TEMPLATE_QUALITY = 60;
    private static final int DEFAULT_3D_LIVENESS_TEMPLATE_CONTINUITY = 5;
    private static final boolean DEFAULT_3D_LIVENESS_TEMPLATE = false;
    private static final boolean LIVENESS_REQUIRE_EYES_OPEN_DEFAULT = false;
    private static final boolean FACE_LIVENESS_REQUIRE_EYES_OPEN_FAVOR_PERFORMANCE_DEFAULT = true;
    private static final float CLOSE_THRESHOLD = 0.5f;

    /**
     * One worker thread, so timeout tasks never run concurrently with each other. The pending task
     * is kept in timeoutScheduledFuture so that a restart can cancel it.
     */
    private ScheduledExecutorService timeoutExecutorService;
    private ScheduledFuture<?> timeoutScheduledFuture;
    private boolean livenessTimerRunning;
    private long recognitionTimeout;
    private long livenessTimeout;
    private int livenessFrameRateInitial;
    private int livenessFrameRateTracking;
    private float recognitionThreshold;
    private float livenessThreshold;
    private boolean showScore;
    private boolean showFace;
    private boolean stopped;
    /**
     * Latest analyzed frame, held by reference and replaced on every result. It stays null until
     * the first result or onFaceDetected call.
     */
    private YUV image;
    /**
     * Rebuilt by deepCopy into a separate Bundle, so it does not share the engine's bundle object.
     */
    private Result measures;
    private CaptureControllerProtocol controller;
    private Context context;
    private boolean requireEyesOpen;
    private boolean favorPerformance;
    private DaonFace engine;
    private boolean engineReady;
    /**
     * Shared list, guarded by synchronizing on the list itself. resetLiveness empties it.
     */
    private List<FaceControllerProtocol.LivenessType> detectedLivenessTypes;
    private List<FaceControllerProtocol.LivenessType> expectedLivenessTypes;
    /**
     * Starts as PASSIVE, so the constructor's readExtensions uses the non-3D defaults.
     */
    private FaceControllerProtocol.LivenessType currentActiveLivenessType = FaceControllerProtocol.LivenessType.PASSIVE;
    private FaceControllerProtocol.FaceAnalysisListener listener;
    /**
     * Posts timeout errors back to the thread that called the listener form of startCapture, if
     * that thread had a Looper.
     */
    private Handler handler;
    private boolean enableLiveness;
    private FaceControllerProtocol.LivenessType currentPassiveLivenessType;
    private FaceDetector detector;
    /**
     * Exposed to subclasses. This class only reads its best entry and clears it.
     */
    protected ScoreBuffer<YUV> scoreBuffer;

    /**
     * Default verdict: a frame passes only when the engine found a face and exactly one face. The
     * config argument is not consulted. setImageQualityChecker replaces this checker.
     */
    private FaceControllerProtocol.ImageQualityChecker imageQualityChecker = new FaceControllerProtocol.ImageQualityChecker() {

        @Override
        public boolean isQualityImage(final Result result,
                                      final ControllerConfiguration config) {
            QualityResult quality = result.getQualityResult();

            boolean isQualityImage = quality.hasFace()
                    && quality.hasOneFaceOnly();
            return isQualityImage;
        }
    };

    /**
     * Reads extensions once with the initial PASSIVE type, so 3D-specific defaults wait until
     * startCapture reads them again. No engine is created here.
     */
    FaceControllerCommon(final CaptureControllerProtocol controller,
                         final Context context) {
        this.detectedLivenessTypes = new ArrayList();
        this.timeoutExecutorService = Executors.newScheduledThreadPool(1);
        this.scoreBuffer = new ScoreBuffer(15, -1L);
        this.controller = controller;
        this.context = context;
        readExtensions();
    }

    /**
     * Uses the no-argument getBest, while getBestImage uses getBest(false).
     */
    protected YUV getCurrentImage() {
        return this.scoreBuffer.getBest();
    }

    protected void clearCurrentBuffer() {
        this.scoreBuffer.clear();
    }

    boolean isEnableLiveness() {
        return enableLiveness;
    }

    protected void setEnableLiveness(final boolean value) {
        enableLiveness = value;
    }

    boolean isStopped() {
        return stopped;
    }

    abstract protected int getTimeoutErrorCode();

    abstract protected int getLivenessTimeoutErrorCode();

    abstract protected boolean isLivenessEnabled();

    protected Context getContext() {
        return context;
    }

    public DaonFace getEngine() {
        return engine;
    }

    abstract void resumeRegistrationProcessing();

    abstract void resumeAuthenticationProcessing();

    FaceControllerProtocol.LivenessType getCurrentActiveLivenessType() {
        return currentActiveLivenessType;
    }

    FaceControllerProtocol.LivenessType getCurrentPassiveLivenessType() {
        return currentPassiveLivenessType;
    }

    FaceControllerProtocol.ImageQualityChecker getImageQualityChecker() {
        return imageQualityChecker;
    }

    float getRecognitionThreshold() {
        return recognitionThreshold;
    }

    Result getMeasures() {
        return measures;
    }

    CaptureControllerProtocol getController() {
        return controller;
    }

    boolean isShowScore() {
        return showScore;
    }

    boolean isShowFace() {
        return showFace;
    }

    /**
     * Never returns null. Before readActiveLivenessType has run, callers get an empty read-only
     * list.
     */
    List<FaceControllerProtocol.LivenessType> getExpectedLivenessTypes() {
        if (expectedLivenessTypes == null) {
            return Collections.unmodifiableList(new ArrayList());
        }
        return Collections.unmodifiableList(expectedLivenessTypes);
    }

    /**
     * Returns a read-only view of the shared list, not a snapshot. Later additions or clears show
     * through it, and the lock only covers creating the view.
     */
    List<FaceControllerProtocol.LivenessType> getDetectedLivenessTypes() {
        synchronized (detectedLivenessTypes) {
            return Collections.unmodifiableList(detectedLivenessTypes);
        }
    }

    /**
     * Falls back to an empty Bundle while no engine exists.
     */
    public Bundle getSettings() {
        Bundle bundle = new Bundle();
        if (engine != null) {
            bundle = engine.getConfiguration();
        }
        return bundle;
    }

    /**
     * Shorter start path: it does not read the liveness mode, build the eyes-open detector, set
     * the image size or start the timeout. The engine it builds has the recognition option only.
     */
    void startCapture() {
        if (controller != null) {
            controller.startCapture();
            // The engine is rebuilt when none exists or the active liveness type is NONE;
            // otherwise the existing engine is kept.
            if ((getCurrentActiveLivenessType() == FaceControllerProtocol.LivenessType.NONE) ||
                    (engine == null)) {
                readExtensions();

                String faceEngineLicense = controller.getExtension("license", null);
                if (faceEngineLicense == null) {
                    engine = new DaonFace(context, DaonFace.OPTION_RECOGNITION);
                } else {
                    // The license text becomes bytes in the platform default charset and is
                    // streamed to the engine.
                    InputStream licenseStream = new ByteArrayInputStream(faceEngineLicense.getBytes());
                    engine = new DaonFace(context, DaonFace.OPTION_RECOGNITION, licenseStream);
                }
                engineReady = true;
            }
            stopped = false;
        }
    }

    void startCapture(final int renderWidth, final int renderHeight,
                       final FaceControllerProtocol.FaceAnalysisListener listener) {
        if (controller != null) {
            controller.startCapture();
            this.listener = listener;

            // Without a Looper on this thread, timeout() reports the error directly on the
            // scheduler thread.
            if (Looper.myLooper() != null) {
                handler = new Handler(Looper.myLooper());
            } else {
                handler = null;
            }

            if ((getCurrentActiveLivenessType() == FaceControllerProtocol.LivenessType.NONE)
                    || (engine == null)) {
                // Order matters: readExtensions picks the 3D defaults only when the type read here
                // is RESERVED. Example: liveness.active.type "3dface" with no liveness.threshold
                // gives 0.62 instead of the blink default.
                readActiveLivenessType();
                readExtensions();

                int options = updateFaceEngineOptions();

                // The detector is built only when eyes-open is required and the vision library
                // class loads at runtime, so capture still works without that library.
                if (requireEyesOpen && gmsVisionIncluded()) {
                    // The performance setting keeps only the most prominent face in the default
                    // mode. The other setting uses accurate mode over all faces. Both request
                    // every classification, eyes-open included.
                    if (favorPerformance) {
                        detector = new FaceDetector
                                .Builder(context)
                                .setTrackingEnabled(false)
                                .setClassificationType(FaceDetector.ALL_CLASSIFICATIONS)
                                .setProminentFaceOnly(true)
                                .build();

                    } else {
                        detector = new FaceDetector
                                .Builder(context)
                                .setTrackingEnabled(false)
                                .setMode(FaceDetector.ACCURATE_MODE)
                                .setClassificationType(FaceDetector.ALL_CLASSIFICATIONS)
                                .build();
                    }
                }

                String faceEngineLicense = controller.getExtension("license", null);
                if (faceEngineLicense == null) {
                    engine = new DaonFace(context, options);
                } else {
                    InputStream licenseStream = new ByteArrayInputStream(faceEngineLicense.getBytes());
                    engine = new DaonFace(context, options, licenseStream);
                }
                // First configuration: the liveness threshold plus the initial frame rate (50 by
                // default), not the tracking rate.
                Bundle bundle = getFaceEngineConfiguration(false);
                // set liveness threshold
                engine.setConfiguration(bundle);
            }
            // Set on every start, including when the engine is reused, so a new render size takes
            // effect.
            engine.setImageSize(renderWidth, renderHeight);
            // Restarts the recognition timeout: 15000 ms unless recognition.timeout overrides it.
            startTimer();
            stopped = false;
        }
    }

    /**
     * listenerGone decides whether the eyes-open detector is released; a stop with false keeps it.
     */
    void stopCapture(final boolean listenerGone) {
        stopTimer();
        if (livenessTimerRunning) {
            stopLivenessTimer();
        }

        if (engine != null) {
            engine.stop();
        }

        if (requireEyesOpen && gmsVisionIncluded()) {
            if (listenerGone && detector != null) {
                detector.release();
            }
        }
        // Once stopped is true, onAnalysisResult drops any further results.
        resetLiveness();
        stopped = true;
    }

    /**
     * Does nothing until both a controller and an engine exist. Results come back through
     * onAnalysisResult, since this object is the callback.
     */
    void analyzeImage(final YUV image) {
        if (controller != null && engine != null) {
            engine.analyze(image, this);
        }
    }

    void captureImageForRegistration(final FaceControllerProtocol.ImageCaptureListener imageCaptureListener) {
        if (imageCaptureListener != null) {
            imageCaptureListener.onImageCaptured(image.copy());
        }
    }

    /**
     * Returns null while no frame has been stored yet.
     */
    YUV captureImage() {
        return image != null ? image.copy() : null;
    }

    /**
     * Returns a YUV of the image with the highest detection score in recent times
     *
     * @return a YUV containing the image with the highest analysis score
     */
    YUV getBestImage() {
        YUV result = scoreBuffer.getBest(false);

        return result;
    }

    /**
     * Rebuilds the expected list on each call. An unknown active value adds nothing and leaves
     * currentActiveLivenessType as it was.
     */
    private void readActiveLivenessType() {
        expectedLivenessTypes = new ArrayList();
        Log.d("3DFL", "FaceControllerCommon readActiveLivenessType ");
        String livenessType = controller.getExtension(
                "liveness.active.type", DEFAULT_ACTIVE_LIVENESS_TYPE);
        if (livenessType != null) {
            switch (livenessType) {
                case "blink":
                    currentActiveLivenessType = FaceControllerProtocol.LivenessType.BLINK;
                    expectedLivenessTypes.add(FaceControllerProtocol.LivenessType.BLINK);
                    break;
                case "nod":
                    currentActiveLivenessType = FaceControllerProtocol.LivenessType.NOD;
                    expectedLivenessTypes.add(FaceControllerProtocol.LivenessType.NOD);
                    break;
                case "shake":
                    currentActiveLivenessType = FaceControllerProtocol.LivenessType.SHAKE;
                    expectedLivenessTypes.add(FaceControllerProtocol.LivenessType.SHAKE);
                    break;
                case "none":
                    currentActiveLivenessType = FaceControllerProtocol.LivenessType.NONE;
                    break;
                case "3dface": // 3d face
                    Log.d("3DFL", "FaceControllerCommon readActiveLivenessType 3dface");
                    currentActiveLivenessType = FaceControllerProtocol.LivenessType.RESERVED;
                    expectedLivenessTypes.add(FaceControllerProtocol.LivenessType.RESERVED);
                    break;
            }
        }
        // Example: active "nod" with no passive setting gives expected [NOD, PASSIVE]. "3dface"
        // gives [RESERVED] only, because passive then resolves to NONE.
        currentPassiveLivenessType = getPassiveLivenessType();

        // Only client-side PASSIVE joins the expected list; SERVER falls to the default branch and
        // adds nothing.
        switch (currentPassiveLivenessType) {
            case PASSIVE:
                if (currentActiveLivenessType != FaceControllerProtocol.LivenessType.RESERVED) {
                    expectedLivenessTypes.add(FaceControllerProtocol.LivenessType.PASSIVE);
                }
                break;
            case NONE:
            default:
                break;
        }
    }

    /**
     * An explicit setting wins: "server" gives SERVER, "client" gives PASSIVE, anything else gives
     * NONE. When unset, passive is on unless 3D liveness is active, so the active type must be
     * read first.
     */
    private FaceControllerProtocol.LivenessType getPassiveLivenessType() {
        String livenessType = controller.getExtension(
                "liveness.passive.type",null);
        if (livenessType != null) {
            if ("server".equals(livenessType)) {
                return FaceControllerProtocol.LivenessType.SERVER;
            } else if ("client".equals(livenessType)) {
                return FaceControllerProtocol.LivenessType.PASSIVE;
            }
            else {
                return FaceControllerProtocol.LivenessType.NONE;
            }
        }
        if (currentActiveLivenessType != FaceControllerProtocol.LivenessType.RESERVED) {
            return FaceControllerProtocol.LivenessType.PASSIVE;
        }
        return FaceControllerProtocol.LivenessType.NONE;
    }

    /**
     * Reads every tunable from controller extensions, falling back to the defaults above. It
     * branches on currentActiveLivenessType, so readActiveLivenessType must run first whenever the
     * mode may have changed.
     */
    protected void readExtensions() {
        showScore = controller.getBooleanExtension("recognition.show.score", false);
        showFace = controller.getBooleanExtension("recognition.show.face", false);
        // Both branches fall back to 15000 ms; only the constant used differs by mode.
        if (currentActiveLivenessType == FaceControllerProtocol.LivenessType.RESERVED) { // 3DFL
            recognitionTimeout = controller.getIntegerExtension(
                    "recognition.timeout", DEFAULT_RECOGNITION_TIMEOUT_3DFL);
        } else {
            recognitionTimeout = controller.getIntegerExtension(
                    "recognition.timeout", DEFAULT_RECOGNITION_TIMEOUT);

        }
        Log.d("3DFL", "recognitionTimeout " + recognitionTimeout);

        livenessTimeout = controller.getIntegerExtension(
                "passive.liveness.timeout", DEFAULT_LIVENESS_DETECTION_TIMEOUT);
        livenessFrameRateInitial = controller.getIntegerExtension(
                "liveness.framerate.initial", DEFAULT_LIVENESS_FRAMERATE_INITIAL);
        livenessFrameRateTracking = controller.getIntegerExtension(
                "liveness.framerate.tracking", DEFAULT_LIVENESS_FRAMERATE_TRACKING);
        recognitionThreshold = controller.getFloatExtension(
                "recognition.threshold", DEFAULT_RECOGNITION_THRESHOLD);
        if (currentActiveLivenessType == FaceControllerProtocol.LivenessType.RESERVED) { // 3DFL
            livenessThreshold = controller.getFloatExtension(
                    "liveness.threshold", DEFAULT_3D_LIVENESS_THRESHOLD);
        } else {
            livenessThreshold = controller.getFloatExtension(
                    "liveness.threshold", Config.DEFAULT_BLINK_THRESHOLD);
        }
        enableLiveness = controller.getBooleanExtension(
                "liveness.enroll", false);
        requireEyesOpen = controller.getBooleanExtension(
                "require.eyes.open", LIVENESS_REQUIRE_EYES_OPEN_DEFAULT);
        favorPerformance = controller.getBooleanExtension(
                "require.eyes.open.favor.performance",
                FACE_LIVENESS_REQUIRE_EYES_OPEN_FAVOR_PERFORMANCE_DEFAULT);

        // Replaces the liveness.enroll value read above, so the subclass's isLivenessEnabled
        // decides the final setting.
        setEnableLiveness(isLivenessEnabled());
    }

    /**
     * resetThreshold chooses the tracking frame rate (default 5) over the initial rate (default
     * 50). The threshold goes under the blink key in both 3D and blink modes.
     */
    private Bundle getFaceEngineConfiguration(boolean resetThreshold) {
        Bundle bundle = new Bundle();
        bundle.putFloat(Config.BLINK_THRESHOLD, livenessThreshold);
        if (resetThreshold) {
            bundle.putInt("liveness.settings.framerate", livenessFrameRateTracking);
        } else {
            bundle.putInt("liveness.settings.framerate", livenessFrameRateInitial);
        }
        return bundle;
    }

    /**
     * Quality analysis is always requested, and recognition is added only when the matcher class
     * loads. Example: without it, the options equal OPTION_QUALITY alone.
     */
    protected int updateFaceEngineOptions() {
        int options = DaonFace.OPTION_QUALITY;
        if (hasMatcherModule()) {
            options |= DaonFace.OPTION_RECOGNITION;
        }
        return options;
    }

    @Override
    public void onAnalysisError(String error) {

    }

    @Override
    public void onAnalysisResult(final YUV yuv, final Result result) {
        if (isStopped()) {
            return;
        }

        measures = new Result(deepCopy(result.getBundle()));
        image = yuv;

        notifyListenerOfImageAnalyzed(yuv, result);

    }

    @Override
    public void onAnalysisData(Bundle bundle) {
    }

    void setImageQualityChecker(
            final FaceControllerProtocol.ImageQualityChecker capturedImageQualityChecker) {
        imageQualityChecker = capturedImageQualityChecker;
    }

    /**
     * Same bookkeeping as onAnalysisResult, but without notifying the listener.
     */
    protected void onFaceDetected(final YUV yuv, final Result result) {
        measures = new Result(deepCopy(result.getBundle()));
        image = yuv;
    }

    /**
     * Flattens the bundle to simple entries: Float and Boolean are kept, Integer is widened to
     * float, and any other object is stored as its toString. Null values are skipped. Example: an
     * int 3 becomes 3.0f, so readers must use getFloat.
     */
    private Bundle deepCopy(final Bundle bundle) {
        Bundle bundleDeepCopy = new Bundle();
        Set<String> keys = bundle.keySet();
        for (String key : keys) {
            Object obj = bundle.get(key);
            if (obj != null) {
                if (obj instanceof Float) {
                    bundleDeepCopy.putFloat(key, (Float) obj);
                } else if (obj instanceof Integer) {
                    bundleDeepCopy.putFloat(key, ((Integer) obj).floatValue());
                } else if (obj instanceof Boolean) {
                    bundleDeepCopy.putBoolean(key, (Boolean) obj);
                } else {
                    bundleDeepCopy.putString(key, obj.toString());
                }
            }
        }
        return bundleDeepCopy;
    }

    /**
     * The controller doubles as the checker's configuration. With no listener, no verdict is
     * computed.
     */
    protected void notifyListenerOfImageAnalyzed(final YUV yuv,
                                                 final Result result) {
        if (listener != null) {
            listener.onImageAnalyzed(yuv, result, getImageQualityChecker().isQualityImage(result,
                    controller));
        }
    }

    protected void notifyListenerOfError(final AuthenticatorError error) {
        this.notifyListenerOfError(error, null);
    }

    /**
     * Ends the capture on the controller; both overloads arrive here.
     */
    protected void notifyListenerOfError(final AuthenticatorError error,
                                         final LockResult lockResult) {
        getController().completeCaptureWithError(error);
    }

    /**
     * Rotates about the origin with filtering. createBitmap sizes the result to the rotated
     * bounds, so 90 degrees on a 640x480 bitmap yields 480x640.
     */
    public static Bitmap RotateBitmap(Bitmap source, float angle) {
        Matrix matrix = new Matrix();
        matrix.postRotate(angle);
        return Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(), matrix, true);
    }

    /**
     * Also restores the initial frame rate and the threshold on an existing engine.
     */
    protected void resetLiveness() {
        synchronized (detectedLivenessTypes) {
            detectedLivenessTypes.clear();
        }
        if (engine != null) {
            Bundle bundle = getFaceEngineConfiguration(false);
            engine.setConfiguration(bundle);
        }
    }

    /**
     * Runs on the scheduler thread. It clears the liveness timer flag, then reports on the
     * handler's thread when one was captured.
     */
    private void timeout() {
        stopLivenessTimer();
        if (handler != null) {
            handler.post(() -> errorOnTimeout(new AuthenticatorError(getTimeoutErrorCode(), getContext().getString(R.string.face_verify_timeout))));
        } else {
            errorOnTimeout(new AuthenticatorError(getTimeoutErrorCode(), getContext().getString(R.string.face_verify_timeout)));
        }
    }

    /**
     * Cancels any pending timeout before scheduling, so only the latest start can fire.
     */
    protected void startTimer() {
        stopTimer();
        timeoutScheduledFuture = timeoutExecutorService.schedule(this::timeout, recognitionTimeout, TimeUnit.MILLISECONDS);
    }

    /**
     * cancel(false) does not interrupt a timeout task that is already running.
     */
    private void stopTimer() {
        if (timeoutScheduledFuture != null) {
            timeoutScheduledFuture.cancel(false);
        }
    }

    /**
     * Only clears the flag; no scheduled task is cancelled here.
     */
    protected void stopLivenessTimer() {
        livenessTimerRunning = false;
    }

    abstract protected void errorOnTimeout(final AuthenticatorError error);

    /**
     * Probes the classpath by class name; the result decides whether the engine gets the
     * recognition option.
     */
    private boolean hasMatcherModule() {
        try {
            Class.forName("com.qualevik.face.authentication.DaonFaceV3");
        } catch (ClassNotFoundException e) {
            Log.i("DAON", "DaonFaceV3 module not found");
            return false;
        }
        return true;
    }

    /**
     * Same probe for the vision library; it guards both building and releasing the detector.
     */
    private boolean gmsVisionIncluded() {
        try {
            Class.forName("com.google.android.gms.vision.face.Face");
        } catch (ClassNotFoundException e) {
            Log.i("DAON", "gms vision not found");
            return false;
        }
        return true;
    }
}
