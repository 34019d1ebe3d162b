/*
 * Turns per-frame face analysis results into liveness and quality decisions for a face capture
 * session, and reports them to a listener and to subclass hooks. Configuration comes from the
 * capture controller's extensions. It is loaded at construction and loaded again when a session or
 * analysis starts while no engine exists or the active type is RESERVED. Frames go in through
 * analyzeFrame, come back through onAnalysisResult, and are gated in processResult: first by a
 * quality check, then by per-type liveness signals that fill confirmedLivenessTypes until
 * allLivenessPassed holds. Two single-thread scheduled executors run the verify timeout and the
 * passive timeout, and their failures are posted to the looper captured in startAnalysis.
 * startAnalysis must run before frames are analyzed, and stopAnalysis cancels both timers and
 * resets the per-session state.
 */
package com.qualevik.sdk.faceauthenticator.controller.impl;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.util.SparseArray;

import com.qualevik.sdk.authenticator.Authenticator;
import com.qualevik.sdk.authenticator.ErrorCodes;
import com.qualevik.sdk.authenticator.controller.AuthenticatorError;
import com.qualevik.sdk.authenticator.controller.CaptureControllerProtocol;
import com.qualevik.sdk.authenticator.controller.ControllerConfiguration;
import com.qualevik.sdk.authenticator.controller.LockResult;
import com.qualevik.sdk.face.Config;
import com.qualevik.sdk.face.DaonFace;
import com.qualevik.sdk.face.Result;
import com.qualevik.sdk.face.ScoreBuffer;
import com.qualevik.sdk.face.YUV;
import com.qualevik.sdk.faceauthenticator.R;
import com.qualevik.sdk.faceauthenticator.controller.FaceControllerProtocol;
import com.google.android.gms.vision.Frame;
import com.google.android.gms.vision.face.Face;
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
 * Implements the analysis callback so the engine calls onAnalysisResult for each frame handed to
 * analyzeFrame. Subclasses decide whether liveness is supported, which error codes to use and how
 * failures, rejections and face loss are handled.
 */
public abstract class FaceCaptureControllerBase implements DaonFace.AnalysisCallback {

    /**
     * Bundle key for the engine framerate. buildConfigBundle fills it with the tracking value
     * after a quality frame is found, and with the initial value otherwise.
     */
    private static final String LIVENESS_FRAMERATE_KEY = "liveness.settings.framerate";
    /**
     * Integer 3D liveness state in the result bundle, read by parseLivenessData and compared
     * against lastLivenessState.
     */
    private static final String BUNDLE_RES_LIVENESS_STATE = "result.liveness.state";

    private boolean spoofDetected;
    /**
     * Cleared by startVerifyTimeout and set on the first tracked frame after that; together with
     * bestImageCaptured it forms isCaptureReady.
     */
    private boolean faceTracked;
    private boolean bestImageCaptured;
    /**
     * Set when the passive timer fires before the frame window is used up; processResult then
     * fails liveness once enough frames have arrived.
     */
    private boolean livenessExpired;
    /**
     * Set once passive liveness is confirmed, so the passive timer is not restarted and PASSIVE is
     * not recorded again in the same session.
     */
    private boolean passiveLivenessDone;
    /**
     * First gate of processResult: until a frame passes the quality checker, frames only search
     * for that frame and go no further.
     */
    private boolean qualityImageFound;
    /**
     * Set by any later tracked frame that passes the quality check; passive liveness cannot be
     * confirmed until it is true.
     */
    private boolean qualityResultFound;
    /**
     * True from schedulePassiveTimeout until cancelPassiveTimer, and read on both the frame path
     * and the timer thread.
     */
    private boolean livenessTimerRunning;
    private boolean livenessReported;
    /**
     * Bound to the looper of the thread that called startAnalysis. When it is null, timeout
     * failures are delivered directly on the executor thread.
     */
    private Handler mainHandler;
    private float maskThreshold;
    private float qualityRange;
    private int threeDStartDelay;
    private int livenessSecurityLevel;
    private boolean threeDTemplateEnabled;
    private int threeDTemplateContinuity;
    private int threeDTemplateQuality;
    private boolean enrollContinuity;
    private ScheduledFuture<?> livenessTimeoutTask;
    private ScheduledFuture<?> passiveTimeoutTask;
    private FaceControllerProtocol.LivenessType passiveLivenessType;
    private FaceDetector faceDetector;
    private List<FaceControllerProtocol.LivenessType> activeLivenessTypes;
    private DaonFace daonFace;
    private FaceControllerProtocol.FaceAnalysisListener analysisListener;
    private boolean stopped;
    private YUV lastYuv;
    private Result lastResult;
    private boolean showScore;
    private boolean showFace;
    private long recognitionTimeout;
    private long passiveLivenessTimeout;
    private boolean saveEnrollmentData;
    private boolean livenessEnabled;
    private int livenessFramerateInitial;
    private float recognitionThreshold;
    private float qualityThreshold;
    private float livenessThreshold;
    private int livenessFramerateTracking;
    /**
     * Number of frames the passive check may take before a timeout counts as a failure, derived in
     * loadConfiguration.
     */
    private float livenessFrameWindow;
    /**
     * Frame count reported by the engine's liveness result for the latest frame, counted from the
     * start and not from the passive timer.
     */
    private int currentFrameCount;
    /**
     * Value of currentFrameCount when the passive timer was scheduled, used as the baseline for
     * isLivenessTimedOut.
     */
    private int startFrameCount;
    /**
     * Kept as BLINK when the extension holds an unknown string, because loadActiveLivenessTypes
     * changes it only for recognised values.
     */
    private FaceControllerProtocol.LivenessType activeLivenessType = FaceControllerProtocol.LivenessType.BLINK;
    /**
     * Types confirmed in this session. Every access locks on the list itself because it is read
     * and changed from the frame callback and from other callers.
     */
    private final List<FaceControllerProtocol.LivenessType> confirmedLivenessTypes = new ArrayList<>();

    /**
     * Default checker: a frame passes when its quality score is at least qualityThreshold, so with
     * 0.7 a score of 0.69 fails and 0.7 passes. setQualityChecker can replace it.
     */
    private FaceControllerProtocol.ImageQualityChecker qualityChecker = new FaceControllerProtocol.ImageQualityChecker() {
        @Override
        public boolean isQualityImage(Result result, ControllerConfiguration controllerConfiguration) {
            if (result.getQualityResult().getScore() < qualityThreshold) {
                return false;
            }
            return true;
        }
    };
    private CaptureControllerProtocol captureController;
    private Context context;
    /**
     * Previous 3D state, so parseLivenessData acts only when the state changes and not on each
     * frame that repeats it.
     */
    private int lastLivenessState = 0;
    private boolean eyesOpenFavorPerformance;
    /**
     * Number of frames in 3D states 2 or 3 that were sampled for the eyes check; it is the divisor
     * in getEyesOpenRatio.
     */
    private int eyesSampleCount = 0;
    /**
     * Raised only when detectEyesClosed returns false for a sampled frame, so the ratio counts
     * frames whose eyes both scored at least 0.5.
     */
    private int eyesClosedCount = 0;
    private boolean requireEyesOpen;
    /**
     * Single thread that runs the verify timeout scheduled by startVerifyTimeout.
     */
    private ScheduledExecutorService livenessExecutor = Executors.newScheduledThreadPool(1);
    /**
     * Single thread that runs the passive timeout scheduled by schedulePassiveTimeout.
     */
    private ScheduledExecutorService passiveExecutor = Executors.newScheduledThreadPool(1);
    /**
     * Scored frame store; getBest and getLatest supply the images handed to listeners and callers.
     */
    protected ScoreBuffer<YUV> imageBuffer = new ScoreBuffer<>(15, -1);

    /**
     * The order matters: loadConfiguration picks its timeout and threshold defaults from
     * activeLivenessType, which loadActiveLivenessTypes sets first.
     */
    FaceCaptureControllerBase(CaptureControllerProtocol captureController, Context context) {
        this.captureController = captureController;
        this.context = context;

        loadActiveLivenessTypes();
        loadConfiguration();
    }

    /**
     * Fails liveness only when the frame window has already passed or the session had already
     * expired. Otherwise it marks the session expired so a later frame fails it. Example with a
     * window of 15: start 10 and current 20 gives 10, which is not above 15, so livenessExpired is
     * set; at current 26 processResult calls this again, 16 is above 15, and failure is reported.
     */
    private void onLivenessTimeout() {
        if (isLivenessTimedOut() || spoofDetected || livenessExpired) {
            Log.d("DAON", "livenessTimeOut");
            cancelPassiveTimer();
            cancelLivenessTimeout();
            // Posting moves onLivenessFailure off the executor thread onto the looper that started
            // analysis.
            if (mainHandler != null) {
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        onLivenessFailure(new AuthenticatorError(getLivenessErrorCode(), getContext().getString(R.string.face_liveness_timeout)));
                    }
                });
            } else {
                onLivenessFailure(new AuthenticatorError(getLivenessErrorCode(), getContext().getString(R.string.face_liveness_timeout)));
            }
        } else {
            //If the number of frames processed so far is not above the threshold, then set livenessExpired to true
            //The controller will fail liveness when it gets the next result
            Log.d("DAON", "livenessTimeOut 1");
            livenessExpired = true;
        }
    }

    /**
     * Rebuilds the required list from the liveness.active.type extension, which defaults to blink.
     * "none" sets NONE but adds nothing, and an unknown value leaves the list empty, so
     * allLivenessPassed is then true at once. Example: "nod" with no passive extension gives [NOD,
     * PASSIVE].
     */
    private void loadActiveLivenessTypes() {
        activeLivenessTypes = new ArrayList<>();
        String type = captureController.getExtension("liveness.active.type", "blink");
        if (type != null) {
            switch (type) {
                case "blink":
                    activeLivenessType = FaceControllerProtocol.LivenessType.BLINK;
                    activeLivenessTypes.add(activeLivenessType);
                    break;
                case "nod":
                    activeLivenessType = FaceControllerProtocol.LivenessType.NOD;
                    activeLivenessTypes.add(activeLivenessType);
                    break;
                case "shake":
                    activeLivenessType = FaceControllerProtocol.LivenessType.SHAKE;
                    activeLivenessTypes.add(activeLivenessType);
                    break;
                case "3dface":
                    activeLivenessType = FaceControllerProtocol.LivenessType.RESERVED;
                    activeLivenessTypes.add(activeLivenessType);
                    break;
                case "none":
                    activeLivenessType = FaceControllerProtocol.LivenessType.NONE;
                    break;
                default:
                    break;
            }
        }
        // Resolved after the active type because resolvePassiveLivenessType reads
        // activeLivenessType.
        passiveLivenessType = resolvePassiveLivenessType();
        switch (passiveLivenessType) {
            case PASSIVE:
                // Client passive becomes a required type only next to non-RESERVED active types;
                // SERVER and NONE add nothing to the list.
                if (activeLivenessType != FaceControllerProtocol.LivenessType.RESERVED) {
                    activeLivenessTypes.add(FaceControllerProtocol.LivenessType.PASSIVE);
                }
                break;
            case SERVER:
                break;
            case NONE:
                break;
        }
    }

    /**
     * Cancels any earlier passive timer and records the frame baseline, so the window in
     * isLivenessTimedOut is measured from this point.
     */
    private void schedulePassiveTimeout() {
        cancelPassiveTimer();
        startFrameCount = currentFrameCount;
        livenessTimerRunning = true;
        passiveTimeoutTask = passiveExecutor.schedule(new Runnable() {
            @Override
            public void run() {
                onLivenessTimeout();
            }
        }, passiveLivenessTimeout, TimeUnit.MILLISECONDS);
    }

    /**
     * cancel(false) leaves a timeout that is already running to finish, so onVerifyTimeout can
     * still fire after this call.
     */
    private void cancelLivenessTimeout() {
        if (livenessTimeoutTask != null) {
            livenessTimeoutTask.cancel(false);
        }
    }

    /**
     * Recognition did not finish within recognitionTimeout; it reports the verify error code
     * through onLivenessFailure, on the main looper when one was captured.
     */
    private void onVerifyTimeout() {
        cancelPassiveTimer();
        if (mainHandler != null) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    onLivenessFailure(new AuthenticatorError(getVerifyErrorCode(), getContext().getString(R.string.face_verify_timeout)));
                }
            });
        } else {
            onLivenessFailure(new AuthenticatorError(getVerifyErrorCode(), getContext().getString(R.string.face_verify_timeout)));
        }
    }

    /**
     * Float division of the counters. With no samples it is 0/0, which gives NaN, and NaN is not
     * below 0.5f in the comparison in parseLivenessData.
     */
    private float getEyesOpenRatio() {
        return (float) eyesClosedCount / (float) eyesSampleCount;
    }

    /**
     * "server" maps to SERVER and "client" to PASSIVE; any other non-null value leaves NONE. With
     * no extension, PASSIVE is used unless the active type is RESERVED.
     */
    private FaceControllerProtocol.LivenessType resolvePassiveLivenessType() {

        FaceControllerProtocol.LivenessType result = FaceControllerProtocol.LivenessType.NONE;
        String passiveType = captureController.getExtension("liveness.passive.type", null);
        if (passiveType != null) {
            if ("server".equals(passiveType)) {
                result = FaceControllerProtocol.LivenessType.SERVER;
            } else if ("client".equals(passiveType)) {
                result = FaceControllerProtocol.LivenessType.PASSIVE;
            }
        } else {
            if (activeLivenessType != FaceControllerProtocol.LivenessType.RESERVED) {
                result = FaceControllerProtocol.LivenessType.PASSIVE;
            }
        }
        return result;
    }

    /**
     * Reflection probe, so the eyes-open check works only when the GMS Vision face classes are on
     * the classpath and is skipped otherwise.
     */
    private boolean isGmsVisionAvailable() {
        try {
            Class.forName("com.google.android.gms.vision.face.Face");
            return true;
        } catch (ClassNotFoundException e) {
            Log.i("DAON", "gms vision not found");
        }
        return false;
    }

    /**
     * Probes for the optional module class; buildBaseOptions adds recognition only when it loads.
     */
    private boolean isDaonFaceV3Available() {
        try {
            Class.forName("com.qualevik.face.authentication.DaonFaceV3");
            return true;
        } catch (ClassNotFoundException e) {
            Log.i("DAON", "DaonFaceV3 module not found");
        }
        return false;
    }

    /**
     * Both the setting and the runtime presence of GMS Vision are needed, because faceDetector is
     * built only under those conditions.
     */
    private boolean isEyesOpenCheckEnabled(){
        return requireEyesOpen && isGmsVisionAvailable();
    }

    @Override
    public void onAnalysisData(Bundle data) {

    }

    @Override
    public void onAnalysisError(String message) {

    }

    protected boolean isLivenessTimerRunning() {
        return livenessTimerRunning;
    }

    protected boolean isQualityImageFound() {
        return qualityImageFound;
    }

    boolean isSaveEnrollmentData() {
        return saveEnrollmentData;
    }

    boolean isShowFace() {
        return showFace;
    }

    boolean isShowScore() {
        return showScore;
    }

    boolean isStopped() {
        return stopped;
    }

    /**
     * Reads every tunable from the controller extensions with defaults. It can run again at
     * session or analysis start, so values set on the extensions between sessions take effect
     * then.
     */
    protected void loadConfiguration() {
        showScore = captureController.getBooleanExtension("recognition.show.score", false);
        showFace = captureController.getBooleanExtension("recognition.show.face", false);
        // 3D liveness gets a 15000 ms default recognition timeout; every other type gets 7000 ms.
        if (activeLivenessType == FaceControllerProtocol.LivenessType.RESERVED) {
            recognitionTimeout = captureController.getIntegerExtension("recognition.timeout", 15 * 1000);
        } else {
            recognitionTimeout = captureController.getIntegerExtension("recognition.timeout", 7 * 1000);
        }
        enrollContinuity = captureController.getBooleanExtension("liveness.enroll.continuity", true);
        passiveLivenessTimeout = captureController.getIntegerExtension("passive.liveness.timeout", 3 * 1000);
        livenessFramerateInitial = captureController.getIntegerExtension("liveness.framerate.initial", 50);
        livenessFramerateTracking = captureController.getIntegerExtension("liveness.framerate.tracking", 5);
        // Uses a fixed 5 frames per second of passive timeout: the 3000 ms default gives 3.0 × 5 =
        // 15 frames.
        livenessFrameWindow = (float) (passiveLivenessTimeout / 1000.0 * 5.0);
        recognitionThreshold = captureController.getFloatExtension("recognition.threshold", 0.7670277f);
        qualityThreshold = captureController.getFloatExtension("quality.threshold", 0.7f);
        if (activeLivenessType == FaceControllerProtocol.LivenessType.RESERVED) {
            // The RESERVED default is 0.62; the other types fall back to the engine's default
            // blink threshold.
            livenessThreshold = captureController.getFloatExtension("liveness.threshold", 0.62f);
        } else {
            livenessThreshold = captureController.getFloatExtension("liveness.threshold", Config.DEFAULT_BLINK_THRESHOLD);
        }

        saveEnrollmentData = captureController.getBooleanExtension("save.enrollment.data", false);
        livenessEnabled = captureController.getBooleanExtension("liveness.enroll", false);

        requireEyesOpen = captureController.getBooleanExtension("require.eyes.open",false);
        eyesOpenFavorPerformance = captureController.getBooleanExtension("require.eyes.open.favor.performance",true);
        captureController.getFloatExtension("liveness.eyes.open.threshold",0.5f);
        maskThreshold = captureController.getFloatExtension("mask.threshold", 0.7f);
        qualityRange = captureController.getFloatExtension("quality.threshold.range", 10.0f);

        threeDStartDelay = captureController.getIntegerExtension("liveness.3d.start.delay", 3 * 1000);
        livenessSecurityLevel = captureController.getIntegerExtension("liveness.security.level", 2);
        threeDTemplateEnabled = captureController.getBooleanExtension("liveness.3d.template", false);
        threeDTemplateContinuity = captureController.getIntegerExtension("liveness.3d.template.continuity", 5);
        threeDTemplateQuality = captureController.getIntegerExtension("liveness.3d.template.quality", 80);

        // This replaces the liveness.enroll value read above, so the subclass's
        // isLivenessSupported decides whether processResult runs at all.
        setLivenessEnabled(isLivenessSupported());
    }

    /**
     * Strictly greater: with a window of 15, sixteen frames past the baseline time out and fifteen
     * do not.
     */
    protected boolean isLivenessTimedOut() {
        return (currentFrameCount - startFrameCount) > livenessFrameWindow;
    }

    protected void stopReservedLiveness() {
        if (getActiveLivenessType() == FaceControllerProtocol.LivenessType.RESERVED) {
            daonFace.stop(DaonFace.OPTION_LIVENESS_RESERVED);
        }
    }

    /**
     * Clears the per-session flags, the confirmed types and the eyes counters, and puts the engine
     * back to the initial framerate. faceTracked and bestImageCaptured are reset by
     * startVerifyTimeout, and the image buffer only by clearImageBuffer.
     */
    protected void resetSession() {
        livenessReported = false;
        qualityImageFound = false;
        livenessExpired = false;
        qualityResultFound = false;
        passiveLivenessDone = false;
        synchronized (confirmedLivenessTypes) {
            confirmedLivenessTypes.clear();
        }
        if (daonFace != null) {
            daonFace.setConfiguration(buildConfigBundle(false));
        }
        eyesClosedCount = 0;
        eyesSampleCount = 0;
        lastLivenessState = 0;
    }

    /**
     * Starts capture and, when no engine exists or the type is RESERVED, reloads configuration and
     * builds an engine with the recognition option only. The license extension string, when
     * present, is passed to the engine as a byte stream.
     */
    void startSession() {

        if (captureController != null) {

            captureController.startCapture();

            if ((getActiveLivenessType() == FaceControllerProtocol.LivenessType.RESERVED) || (daonFace == null)) {
                loadActiveLivenessTypes();
                loadConfiguration();
                String daonFaceLicense = captureController.getExtension("license", null);
                if (daonFaceLicense != null) {
                    InputStream stream = new ByteArrayInputStream(daonFaceLicense.getBytes());
                    daonFace = new DaonFace(context, DaonFace.OPTION_RECOGNITION, stream);
                } else {
                    daonFace = new DaonFace(context, DaonFace.OPTION_RECOGNITION);
                }
            }
            stopped = false;
        }
    }

    /**
     * Replaces any running verify timeout and clears the readiness flags, so isCaptureReady stays
     * false until a tracked quality frame arrives after this call.
     */
    protected void startVerifyTimeout() {
        cancelLivenessTimeout();
        faceTracked = false;
        bestImageCaptured = false;

        livenessTimeoutTask = livenessExecutor.schedule(new Runnable() {
            @Override
            public void run() {
                onVerifyTimeout();
            }
        }, recognitionTimeout, TimeUnit.MILLISECONDS);
    }

    /**
     * Clears the running flag before cancelling, so processResult may schedule a new passive timer
     * on the next frame that reports liveness.
     */
    protected void cancelPassiveTimer() {
        livenessTimerRunning = false;
        if (passiveTimeoutTask != null) {
            passiveTimeoutTask.cancel(false);
        }
    }

    /**
     * Quality and device position are always on; recognition is added only when the optional
     * module class is present.
     */
    protected int buildBaseOptions() {
        int options = DaonFace.OPTION_QUALITY | DaonFace.OPTION_DEVICE_POSITION;
        if (isDaonFaceV3Available()) {
            options |= DaonFace.OPTION_RECOGNITION;
        }
        return options;
    }

    YUV getBestCapturedImage() {
        return imageBuffer.getBest(false);
    }

    protected Context getContext() {
        return context;
    }

    CaptureControllerProtocol getCaptureController() {
        return captureController;
    }

    FaceControllerProtocol.LivenessType getActiveLivenessType() {
        return activeLivenessType;
    }

    protected YUV getBestAvailableImage() {
        return imageBuffer.getBest(false);
    }

    FaceControllerProtocol.LivenessType getPassiveLivenessType() {
        return passiveLivenessType;
    }

    /**
     * Collections.unmodifiableList gives a read-only view of the live list, so types confirmed
     * later show up through it.
     */
    List<FaceControllerProtocol.LivenessType> getConfirmedLivenessTypes() {
        synchronized (confirmedLivenessTypes) {
            return Collections.unmodifiableList(confirmedLivenessTypes);
        }
    }

    protected DaonFace getDaonFace() {
        return daonFace;
    }

    List<FaceControllerProtocol.LivenessType> getActiveLivenessTypes() {
        if (activeLivenessTypes == null) {
            return Collections.unmodifiableList(new ArrayList<FaceControllerProtocol.LivenessType>());
        } else {
            return Collections.unmodifiableList(activeLivenessTypes);
        }
    }

    FaceControllerProtocol.ImageQualityChecker getQualityChecker() {
        return qualityChecker;
    }

    /**
     * Frames after stopAnalysis are dropped. Without liveness, only tracked results are stored and
     * every frame is still passed to the listener.
     */
    @Override
    public void onAnalysisResult(final YUV yuv, final Result result) {

        if (isStopped()) {
            return;
        }

        if (!isLivenessEnabled()) {
            Log.d("DAON", "onAnalysisResult !isEnableLiveness");
            if (result.isTrackingFace()) {
                storeLastResult(yuv, result);
            }
            notifyAnalysisListener(yuv, result);
        } else {
            processResult(yuv, result);
        }
    }

    Result getLastResult() {
        return lastResult;
    }

    float getRecognitionThreshold() {
        return recognitionThreshold;
    }

    /**
     * True when nothing is required. Every required type must appear among the confirmed ones, and
     * duplicate confirmations change nothing.
     */
    protected boolean allLivenessPassed() {
        if (activeLivenessTypes == null) {
            return true;
        }

        for (FaceControllerProtocol.LivenessType type : activeLivenessTypes) {
            synchronized (confirmedLivenessTypes) {
                if (!confirmedLivenessTypes.contains(type)) {
                    return false;
                }
            }
        }
        return true;
    }

    public boolean isEnrollContinuity() {
        return enrollContinuity;
    }

    boolean isLivenessEnabled() {
        return livenessEnabled;
    }

    protected boolean isCaptureReady() {
        return (faceTracked && bestImageCaptured);
    }

    /**
     * Must be called before frames are analyzed: it sets the listener and the posting handler and
     * builds the engine when needed. setImageSize runs on every call even when the engine is
     * reused, and the verify timeout starts only when liveness is enabled.
     */
    void startAnalysis(int width, int height, FaceControllerProtocol.FaceAnalysisListener listener) {
        if (captureController != null) {
            captureController.startCapture();
            analysisListener = listener;
            if (Looper.myLooper() != null) {
                mainHandler = new Handler(Looper.myLooper());
            } else {
                mainHandler = null;
            }
            if ((getActiveLivenessType() == FaceControllerProtocol.LivenessType.RESERVED) || (daonFace == null)) {
                loadActiveLivenessTypes();
                loadConfiguration();
                int options = buildBaseOptions();
                // The face detector exists only in this case, and detectEyesClosed relies on it
                // whenever the same condition holds later.
                if (requireEyesOpen && isGmsVisionAvailable()) {
                    if (eyesOpenFavorPerformance) {
                        // Built without tracking; the performance variant keeps only the prominent
                        // face.
                        faceDetector = new FaceDetector.Builder(context).setTrackingEnabled(false).setClassificationType(1)
                                .setProminentFaceOnly(true).build();
                    } else {
                        faceDetector = new FaceDetector.Builder(context).setTrackingEnabled(false).setMode(1).setClassificationType(1)
                                .build();
                    }
                }
                String daonFaceLicense = captureController.getExtension("license", null);
                if (daonFaceLicense != null) {
                    InputStream stream = new ByteArrayInputStream(daonFaceLicense.getBytes());
                    daonFace = new DaonFace(context, options, stream);
                } else {
                    daonFace = new DaonFace(context, options);
                }
                // A new engine starts with the initial framerate, before any quality frame
                // switches it to tracking mode.
                daonFace.setConfiguration(buildConfigBundle(false));
            }
            daonFace.setImageSize(width, height);
            if (isLivenessEnabled()) {
                startVerifyTimeout();
            }
            stopped = false;
        }
    }

    protected void clearImageBuffer() {
        imageBuffer.clear();
    }

    /**
     * Timers are cancelled before the engine stops so no timeout fires into a stopped session.
     * releaseDetector lets callers keep the detector for a later start, and stopped is set last.
     */
    void stopAnalysis(boolean releaseDetector) {
        cancelLivenessTimeout();
        if (livenessTimerRunning) {
            cancelPassiveTimer();
        }
        if (daonFace != null) {
            daonFace.stop();
        }
        if (requireEyesOpen && isGmsVisionAvailable() && releaseDetector) {
            faceDetector.release();
        }
        resetSession();
        stopped = true;
    }

    protected void setLivenessEnabled(boolean livenessEnabled) {
        this.livenessEnabled = livenessEnabled;
    }

    protected void notifyAnalysisListener(YUV yuv, Result result) {
        if (analysisListener != null) {
            // The quality verdict passed to the listener comes from the current checker, with the
            // capture controller used as the configuration.
            analysisListener.onImageAnalyzed(yuv, result, getQualityChecker().isQualityImage(result, captureController));
        }
    }

    // Runs the rotated, downscaled frame through the face detector; true if either eye looks closed
    private boolean detectEyesClosed(YUV yuv) {
        // Encodes the frame as JPEG at quality 100, scales it to 400×300 without filtering, then
        // rotates it by −90 degrees before detection.
        Bitmap bitmap = rotateBitmap(Bitmap.createScaledBitmap(yuv.toJPEG(100), 400, 300, false), -90.0f);
        Frame frame = new Frame.Builder().setBitmap(bitmap).build();
        SparseArray<Face> faces = faceDetector.detect(frame);
        if (faces.size() == 0) {
            return false;
        }
        // Only the first face returned is checked; with no face the frame counts as eyes open.
        Face face = faces.valueAt(0);
        float leftEyeOpenProbability = face.getIsLeftEyeOpenProbability();
        float rightEyeOpenProbability = face.getIsRightEyeOpenProbability();
        // Either eye below 0.5 counts as closed: left 0.8 and right 0.4 returns true.
        return leftEyeOpenProbability < 0.5f || rightEyeOpenProbability < 0.5f;
    }

    protected void storeLastResult(YUV yuv, Result result) {
        // Snapshots the bundle through copyBundleValues into a new Result; the frame reference is
        // kept as given.
        lastResult = new Result(copyBundleValues(result.getBundle()));
        lastYuv = yuv;
    }

    protected void notifyFailure(AuthenticatorError error) {
        if (analysisListener != null) {
            analysisListener.onFailure(error, null);
        }
    }

    /**
     * Prefers the best buffered frame and falls back to a copy of the current one while the buffer
     * has none.
     */
    protected YUV getBestOrCopy(YUV yuv) {
        YUV best = imageBuffer.getBest(false);
        return best == null ? yuv.copy() : best;
    }

    // Switches the analyzer to tracking mode with the configured liveness options
    private void controllerConfigurationChanged() {
        int options = buildBaseOptions();
        if (activeLivenessType == FaceControllerProtocol.LivenessType.BLINK) {
            options |= DaonFace.OPTION_LIVENESS_BLINK;
        }
        if (activeLivenessType == FaceControllerProtocol.LivenessType.RESERVED) {
            options |= DaonFace.OPTION_LIVENESS_RESERVED;
        }
        if (passiveLivenessType == FaceControllerProtocol.LivenessType.PASSIVE) {
            Log.d("DAON", "Enabling passive liveness");
            options |= DaonFace.OPTION_LIVENESS;
        }
        // The tracking bundle swaps the initial framerate for the tracking one; blink, 3D and
        // passive options are added by type on top of the base options.
        daonFace.setConfiguration(buildConfigBundle(true));
        daonFace.setOptions(options);
    }

    /**
     * Does nothing until an engine exists; results come back asynchronously through
     * onAnalysisResult.
     */
    void analyzeFrame(YUV yuv) {
        if (captureController != null && daonFace != null) {
            daonFace.analyze(yuv, this);
        }
    }

    void notifyImageCaptured(FaceControllerProtocol.ImageCaptureListener listener) {
        if (listener != null) {
            // Hands out a copy of the frame stored by the last storeLastResult call.
            listener.onImageCaptured(lastYuv.copy());
        }
    }

    /**
     * RESERVED sessions return the best scored frame; the other types return the most recently
     * buffered one.
     */
    YUV getLatestImage() {
        if (activeLivenessType == FaceControllerProtocol.LivenessType.RESERVED) {
            return imageBuffer.getBest(false);
        } else {
            return imageBuffer.getLatest();
        }
    }

    /**
     * 3D keys are added only for RESERVED, and the template keys only when the 3D template is
     * enabled.
     */
    private Bundle buildConfigBundle(boolean isTrackingMode) {
        Bundle bundle = new Bundle();
        bundle.putFloat(Config.BLINK_THRESHOLD, livenessThreshold);
        if (isTrackingMode) {
            bundle.putInt(LIVENESS_FRAMERATE_KEY, livenessFramerateTracking);
        } else {
            bundle.putInt(LIVENESS_FRAMERATE_KEY, livenessFramerateInitial);
        }
        bundle.putFloat(Config.QUALITY_THRESHOLD_FACE_MASK, maskThreshold);
        bundle.putFloat(Config.QUALITY_THRESHOLD_RANGE, qualityRange);
        if (activeLivenessType == FaceControllerProtocol.LivenessType.RESERVED) {

            bundle.putInt(Config.L3D_START_DELAY, threeDStartDelay);
            bundle.putInt(Config.LIVENESS_SECURITY, livenessSecurityLevel);
            if (threeDTemplateEnabled) {
                bundle.putBoolean(Config.L3D_TEMPLATE, threeDTemplateEnabled);
                bundle.putInt(Config.L3D_TEMPLATE_CONTINUITY, threeDTemplateContinuity);
                bundle.putInt(Config.L3D_TEMPLATE_QUALITY, threeDTemplateQuality);
            }
        }
        return bundle;
    }

    void setQualityChecker(FaceControllerProtocol.ImageQualityChecker qualityChecker) {
        this.qualityChecker = qualityChecker;
    }

    /**
     * Floats, ints and booleans keep their type, null values are dropped, and anything else is
     * stored as its toString text; for example, a Long 5 becomes the string "5".
     */
    private Bundle copyBundleValues(Bundle b) {
        Bundle returnBundle = new Bundle();
        Set<String> keys = b.keySet();
        for (String key : keys) {
            Object objectValue = b.get(key);
            if (objectValue != null) {
                if (objectValue instanceof Float) {
                    returnBundle.putFloat(key, (Float) objectValue);
                } else if (objectValue instanceof Integer) {
                    returnBundle.putInt(key, (Integer) objectValue);
                } else if (objectValue instanceof Boolean) {
                    returnBundle.putBoolean(key, (Boolean) objectValue);
                } else {
                    returnBundle.putString(key, objectValue.toString());
                }
            }
        }

        return returnBundle;
    }

    /**
     * Evaluated at the end of each loadConfiguration and decides livenessEnabled.
     */
    protected abstract boolean isLivenessSupported();

    /**
     * Code reported when the verify timeout fires.
     */
    protected abstract int getVerifyErrorCode();

    /**
     * Code used for liveness timeouts and for spoof detection.
     */
    protected abstract int getLivenessErrorCode();

    /**
     * Called from processResult when a spoof is detected outside RESERVED mode.
     */
    protected abstract void onAuthenticationFailure(AuthenticatorError error);

    /**
     * May run on the timeout executor thread when startAnalysis ran on a thread without a looper.
     */
    protected abstract void onLivenessFailure(AuthenticatorError error);

    protected void notifyLivenessEvent(final FaceControllerProtocol.LivenessEventInfo eventInfo) {
        if (analysisListener != null) {
            analysisListener.onLivenessEvent(eventInfo);
        }
    }

    /**
     * The listener is told first. Any lock state other than UNLOCKED then ends the capture with
     * the max-attempts error. lockResult is dereferenced, so it must not be null.
     */
    protected void notifyLivenessError(AuthenticatorError error, LockResult lockResult) {
        if (analysisListener != null) {
            Log.d("DAON", "notifyListenerOfLivenessError onFailure to app");
            analysisListener.onFailure(error, lockResult);
        }
        if ( lockResult.getLockInfo().getState() != Authenticator.Lock.UNLOCKED ) {
            Log.d("DAON","notifyListenerOfLivenessError lOCKED , completeCaptureWithError to Fido SDK");
            getCaptureController().completeCaptureWithError(new AuthenticatorError(ErrorCodes.ERROR_MAX_ATTEMPTS, getContext().getString(com.qualevik.sdk.authenticator.common.R.string.authenticator_max_attempts)));
        }
    }

    protected void processResult(final YUV yuv, final Result result) {
        // Everything downstream (buffer, stored result, listener) uses this copy rather than the
        // engine's frame.
        YUV imageCaptured = yuv.copy();
        if ((result.getLivenessResult().spoofDetected() || spoofDetected) && activeLivenessType != FaceControllerProtocol.LivenessType.RESERVED) {
            onAuthenticationFailure(new AuthenticatorError(getLivenessErrorCode(), getContext().getString(R.string.face_3dliveness_error)));
        }
        if (result.isTrackingFace() && !faceTracked) {
            faceTracked = true;
        }
        //Number of frames processed from the start, not only in the passive liveness thread.
        currentFrameCount = result.getLivenessResult().getNumberOfFrames();

        // Picks up a timeout deferred by onLivenessTimeout once enough frames have arrived, unless
        // passive liveness already succeeded.
        if (!passiveLivenessDone && livenessExpired && isLivenessTimedOut()) {
            onLivenessTimeout();
        }

        // The listener sees every frame, including ones that lead to face loss or never pass the
        // gates below.
        notifyAnalysisListener(imageCaptured, result);

        boolean facePresent = result.isTrackingFace();
        // RESERVED keeps processing frames without a face because 3D states arrive independently
        // of tracking.
        if (!facePresent && activeLivenessType != FaceControllerProtocol.LivenessType.RESERVED) {
            onFaceLost();
            return;
        }

        if (!qualityImageFound) {
            // The first passing frame is buffered with its best-image score and switches the
            // engine to tracking mode. Then the method returns, so liveness evaluation starts with
            // the next frame.
            if (result.isTrackingFace() && qualityChecker.isQualityImage(result, captureController)) {
                qualityImageFound = true;
                imageBuffer.add(imageCaptured, result.getQualityResult().getBestImageScore());
                controllerConfigurationChanged();

                if (!bestImageCaptured) {
                    bestImageCaptured = true;
                }
            }
            return;
        }

        // A true "liveness" flag in the bundle starts the passive timer at most once per session;
        // RESERVED never starts it.
        boolean livenessState = result.getBundle().getBoolean("liveness");
        livenessReported = livenessState;
        if (livenessState && !livenessTimerRunning && !passiveLivenessDone && activeLivenessType != FaceControllerProtocol.LivenessType.RESERVED) {
            schedulePassiveTimeout();
        }

        // The eyes-closed check applies only when PASSIVE is the sole required type; a closed-eyes
        // frame is dropped before quality storage and liveness recording.
        if (activeLivenessTypes.size() == 1 && activeLivenessTypes.contains(FaceControllerProtocol.LivenessType.PASSIVE)) {
            if (requireEyesOpen && isGmsVisionAvailable() && detectEyesClosed(imageCaptured)) {
                return;
            }
        }

        if (result.isTrackingFace() && qualityChecker.isQualityImage(result, captureController)) {
            qualityResultFound = true;
            storeLastResult(imageCaptured, result);
        }

        // Passive liveness needs the timer running and a quality result already stored. The timer
        // is cancelled before recording so it cannot fire after success.
        if (!passiveLivenessDone && result.getLivenessResult().isPassive() && facePresent && livenessTimerRunning && qualityResultFound) {
            passiveLivenessDone = result.getLivenessResult().isPassive();
            cancelPassiveTimer();
            recordLivenessType(FaceControllerProtocol.LivenessType.PASSIVE, getBestOrCopy(imageCaptured));
        }

        // 3D state transitions are handled only in RESERVED mode.
        if (result.has3DLivenessData() && (activeLivenessType == FaceControllerProtocol.LivenessType.RESERVED)) {
            parseLivenessData(result, imageCaptured);
        }

        if (result.getLivenessResult().isBlink() && (activeLivenessType == FaceControllerProtocol.LivenessType.BLINK)) {
            recordLivenessType(FaceControllerProtocol.LivenessType.BLINK, getBestOrCopy(imageCaptured));
        }

        if (result.getLivenessResult().isNod() && (activeLivenessType == FaceControllerProtocol.LivenessType.NOD)) {
            recordLivenessType(FaceControllerProtocol.LivenessType.NOD, getBestOrCopy(imageCaptured));
        }

        if (result.getLivenessResult().isShake() && (activeLivenessType == FaceControllerProtocol.LivenessType.SHAKE)) {
            recordLivenessType(FaceControllerProtocol.LivenessType.SHAKE, getBestOrCopy(imageCaptured));
        }
    }

    private void parseLivenessData(Result result, YUV yuv) {

        // States are compared only by number: 1 and 2 stop the verify timeout, 2 and 3 are sampled
        // for eyes, and 5 triggers the decision.
        int currentLivenessState = result.getBundle().getInt(BUNDLE_RES_LIVENESS_STATE);
        Log.d("DAON", "parseLivenessData :" + currentLivenessState);

        // Sampled on every frame in these states, not only when the state changes.
        if (isEyesOpenCheckEnabled() && (currentLivenessState == 2 || currentLivenessState == 3)) {
            eyesSampleCount++;
            if (!detectEyesClosed(yuv)) {
                eyesClosedCount++;
            }
        }

        // Entering state 1 or 2 cancels the verify timeout so the 3D flow is not cut off by it.
        if ((lastLivenessState != currentLivenessState) && ((currentLivenessState == 1) || (currentLivenessState == 2))) {
            cancelLivenessTimeout();
        }
        if ((lastLivenessState != currentLivenessState) && (currentLivenessState == 5)) {
            // Strictly above: with 0.62, a score of 0.62 is rejected with code 332.
            if (result.getLivenessResult().getScore() > livenessThreshold) {

                if (isEyesOpenCheckEnabled()) {
                    Log.d("DAON", " eyes open perc:" + getEyesOpenRatio());
                    // Fewer than half of the sampled frames counted as open rejects with code 334
                    // and skips the update of lastLivenessState.
                    if (getEyesOpenRatio() < 0.5f) {
                        onLivenessRejected(new AuthenticatorError(334, getContext().getString(R.string.face_3dliveness_error_eyes_closed)));
                        return;
                    }
                }
                // Added here directly because recordLivenessType ignores RESERVED; the event then
                // carries the best frame or a copy.
                synchronized (confirmedLivenessTypes) {
                    confirmedLivenessTypes.add(FaceControllerProtocol.LivenessType.RESERVED);
                }
                recordLivenessType(FaceControllerProtocol.LivenessType.RESERVED, yuv);
                notifyLivenessEvent(new FaceControllerProtocol.LivenessEventInfo(FaceControllerProtocol.LivenessType.RESERVED, getBestOrCopy(yuv), allLivenessPassed()));
            } else {
                onLivenessRejected(new AuthenticatorError(332, getContext().getString(R.string.face_3dliveness_error)));
            }
        }
        // Recorded after processing so the next frame sees whether its state is new.
        lastLivenessState = currentLivenessState;
    }

    /**
     * Builds a new bitmap rotated about the origin with filtering; the original is left as it is.
     */
    public static Bitmap rotateBitmap(Bitmap original, float degrees) {
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        return Bitmap.createBitmap(original, 0, 0, original.getWidth(), original.getHeight(), matrix, true);
    }

    protected abstract void onFaceLost();

    protected abstract void onLivenessRejected(AuthenticatorError error);

    /**
     * Non-RESERVED types are added to the confirmed list and an event is sent. Once all required
     * types are confirmed, the verify timeout is cancelled. A repeated signal adds the type again
     * and sends another event.
     */
    protected void recordLivenessType(FaceControllerProtocol.LivenessType type, YUV imageCaptured) {

        if (type != FaceControllerProtocol.LivenessType.RESERVED) {
            synchronized (confirmedLivenessTypes) {
                confirmedLivenessTypes.add(type);
            }

            if (allLivenessPassed()) {
                cancelLivenessTimeout();
            }
            notifyLivenessEvent(new FaceControllerProtocol.LivenessEventInfo(type, imageCaptured, allLivenessPassed()));
        }

    }

    abstract void onCaptureStopped();

    abstract void onCaptureReset();

}
