/*
 * Runs a 3D face-liveness check one frame at a time. Each camera frame and its accelerometer
 * reading go to the liveness engine, and the engine's position result drives a state machine from
 * init through start, tracking and analyzing to done. The per-frame analyze call starts engine
 * setup on a background task and returns paused bundles until setup finishes. After that it
 * reports state, alert and target codes in the returned Bundle. Once enough well-placed frames are
 * tracked, a second background task scores liveness, optionally from a template, and writes the
 * template and best-frame image to app storage; release and onAnalysisStopped reset the shared
 * fields for another run.
 */
package com.qualevik.sdk.face.module.analyzer;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;

import com.qualevik.face.liveness3d.DaonFaceLiveness3D;
import com.qualevik.face.liveness3d.DaonFaceLiveness3DException;
import com.qualevik.sdk.face.BitmapTools;
import com.qualevik.sdk.face.Config;
import com.qualevik.sdk.face.FileTools;
import com.qualevik.sdk.face.Result;
import com.qualevik.sdk.face.YUV;
import com.qualevik.sdk.face.module.Analyzer;
import com.qualevik.sdk.face.util.TaskExecutor;
import com.qualevik.sdk.renderscript.Toolkit;
import com.qualevik.sdk.renderscript.YuvFormat;

import java.util.concurrent.Future;

public class LivenessAnalyzer extends Analyzer {

    /**
     * States in run order. updateState writes codes 1 to 5 for init through done and writes no
     * code for none.
     */
    private enum LivenessState {
        none,
        init,
        start,
        tracking,
        analyzing,
        done;
    }

    /**
     * Guards engine teardown in release and creation of the result task; the submitted tasks
     * themselves run outside it.
     */
    private final Object lock = new Object();
    /**
     * Reassigned from initLiveness on every frame and read by the result task, which only runs an
     * assessment when it is true.
     */
    private boolean sdkReady = false;
    private final Context context;
    /**
     * Wall-clock time of the first frame in the start state, with zero meaning unset. It drives
     * both the start delay and the overall timeout, so the timeout counts from entering start,
     * delay included.
     */
    private long trackingStartMillis = 0;
    /**
     * Counts tracking frames whose position result is 2 or -2. Other results do not reset it; only
     * the none-to-init transition does.
     */
    private int trackingFrames = 0;
    private LivenessState state = LivenessState.none;
    private int rotation = 0;
    private int timeoutMillis = 20000;
    private int startDelayMillis = 500;
    /**
     * Latest position result from the engine. It is copied into every returned bundle as the
     * target code, including while setup is still pending.
     */
    private int positionResult = 0;
    private boolean templateEnabled = false;
    private int templateQuality = 80;
    /**
     * Only read during engine setup, so a new value takes effect only after release and a fresh
     * setup.
     */
    private int templateContinuity = 5;
    /**
     * Analysis starts on the frame that pushes trackingFrames past this value, so the default of
     * 10 needs 11 counted frames.
     */
    private int analysisFrameCount = 10;

    private DaonFaceLiveness3D faceLiveness;
    private Future<Boolean> initFuture;
    private Future<Bundle> resultFuture;
    /**
     * Timestamp of the first frame fed in; the times passed to the engine are offsets from it.
     * Zero means unset.
     */
    private long startTimestamp;

    public LivenessAnalyzer(Context context, int rotationDegrees) {
        this.context = context;

        // Maps degrees to the engine's rotation index: 90 to 1, 180 to 3, 270 to 2. A value of 0
        // or any other value keeps the default 0.
        switch (rotationDegrees) {
            case 90:
                rotation = 1;
                break;
            case 180:
                rotation = 3;
                break;
        }
        if (rotationDegrees == 270) {
            rotation = 2;
        }
    }

    /**
     * Returns true only once the background setup has finished and succeeded. While the task is
     * still running it returns false, so the caller keeps sending paused bundles. The task is
     * submitted once and reused until release clears initFuture, so a setup that returned false
     * keeps returning false without retrying.
     */
    private boolean initLiveness(final int width, final int height) throws Exception {
        if (initFuture == null) {
            initFuture = TaskExecutor.submit(() -> {
                try {
                    // Each lookup throws if the class is absent. That lands in the generic catch
                    // below, which shows the module-not-found message.
                    Class.forName("com.qualevik.face.quality.DaonFaceQuality");
                    Class.forName("com.qualevik.face.detector.DaonFaceDetector");
                    Class.forName("com.qualevik.face.authentication.DaonFaceV3");
                    Class.forName("com.qualevik.face.liveness3d.DaonFaceLiveness3D");

                    faceLiveness = new DaonFaceLiveness3D(context.getAssets());

                    // Set device rotation
                    faceLiveness.setNativeRotation(rotation);

                    // Upright frame size
                    faceLiveness.setUprightFrameWidth(width);
                    faceLiveness.setUprightFrameHeight(height);

                    faceLiveness.setNativeColorSpace(2);

                    faceLiveness.setDevicePlatform(2);

                    faceLiveness.setContinuity(templateContinuity);

                    // Set liveness threshold
                    faceLiveness.setLivenessThreshold(0.5);

                    return true;
                } catch (DaonFaceLiveness3DException e) {
                    // Rethrown out of the task. Future.get wraps it in an ExecutionException, so
                    // analyze's generic catch reports it, not the engine-specific one.
                    throw e;
                } catch (Exception e) {
                    showModuleNotFoundMessage(context);
                }
                return false;
            });
        }
        if (initFuture != null && initFuture.isDone()) {
            // isDone was checked first, so this cannot block; it rethrows any failure of the task.
            return initFuture.get();
        }
        return false;
    }

    /**
     * Closes the engine and cancels any pending setup, so the next analyze call starts setup
     * again. State and resultFuture are left as they are; the none-to-init transition clears
     * resultFuture.
     */
    private void release() {
        synchronized (lock) {
            try {
                if (faceLiveness != null) {
                    faceLiveness.clearFrameData();
                    faceLiveness.close();
                    faceLiveness = null;
                }
            } catch (Exception e) {
                // ignored
            }
            if (initFuture != null) {
                initFuture.cancel(true);
            }
            initFuture = null;
        }
        startTimestamp = 0;
    }

    /**
     * Translates engine assessment error codes into bundle alert codes: 2 to 10, 3 to 13, 4 to 11,
     * 5 to 12, and anything else to 0.
     */
    private int toAlertCode(int alertCode) {
        int alert;
        switch (alertCode) {
            case 2:
                alert = 10;
                break;
            case 3:
                alert = 13;
                break;
            case 4:
                alert = 11;
                break;
            case 5:
                alert = 12;
                break;
            default:
                alert = 0;
        }
        return alert;
    }

    /**
     * Submits at most one scoring task per run, because resultFuture is cleared only on the
     * none-to-init transition.
     */
    private void startResultTask() {
        if (resultFuture != null) {
            return;
        }
        synchronized (lock) {
            resultFuture = TaskExecutor.submit(() -> {
                byte[] template = null;
                Bundle bundle = new Bundle();
                // This bundle replaces the per-frame bundle in analyze, so pause is false on the
                // frame that reports done.
                bundle.putBoolean("liveness.pause", false);
                if (sdkReady) {
                    int error = 0;
                    // The template assessment is used only when templates are enabled and the
                    // engine returned one; otherwise the plain assessment runs.
                    if (templateEnabled) {
                        template = faceLiveness.createTemplate(templateQuality);
                    }
                    if (template != null)
                        error = faceLiveness.doTemplateLivenessAssessment(template);
                    else
                        error = faceLiveness.doLivenessAssessment();
                    // Zero means success and the score is reported. Any other code becomes an
                    // alert through toAlertCode.
                    if (error == 0) {
                        double score = faceLiveness.getScoreLiveness();
                        Log.d("DAON", "SCORE: " + score);
                        bundle.putFloat("result.liveness.score", (float) score);
                    } else {
                        bundle.putInt("result.liveness.alert", toAlertCode(error));
                    }
                    // The bundle carries paths built from the app files directory plus the same
                    // names that are passed to FileTools.write.
                    String dir = context.getFilesDir().getAbsolutePath() + "/";
                    if (template != null) {
                        bundle.putString("result.liveness.template", dir + "result.liveness.template");
                        FileTools.write(context, "result.liveness.template", template);
                    }
                    // The best frame is captured after the assessment, whatever its result.
                    byte[] image = captureBestFrame();
                    if (image != null) {
                        bundle.putString("result.liveness.image", dir + "result.liveness.image");
                        FileTools.write(context, "result.liveness.image", image);
                    }
                }
                return bundle;
            });
        }
    }

    /**
     * The engine supplies packed RGB at three bytes per pixel. Each triple becomes one ARGB int,
     * and the bitmap is then compressed at quality 100. For example, bytes 0x10, 0x20, 0x30 become
     * 0xFF102030.
     */
    private byte[] captureBestFrame() throws DaonFaceLiveness3DException {
        // Convert the best frame's RGB bytes to ARGB pixels
        byte[] rgbBytes = faceLiveness.getBestFrameRGBArray();
        int[] argbBytes = new int[rgbBytes.length / 3];

        for (int i = 0; i < rgbBytes.length; i = i + 3) {

            // Masking with 0xFF undoes Java's sign extension, so a byte of -1 yields 255.
            int r = rgbBytes[i] & 0xFF;
            int g = rgbBytes[i + 1] & 0xFF;
            int b = rgbBytes[i + 2] & 0xFF;

            // Opaque alpha channel
            argbBytes[i / 3] = 0xFF000000 | (r << 16) | (g << 8) | b;
        }
        // The pixel array must hold width times height entries, so the RGB buffer has to match the
        // reported size at exactly three bytes per pixel.
        Bitmap bestFrame = Bitmap.createBitmap(argbBytes, (int) faceLiveness.getBestFrameWidth(), (int) faceLiveness.getBestFrameHeight(), Bitmap.Config.ARGB_8888);
        if (bestFrame != null) {
            byte[] compressed = BitmapTools.compress(bestFrame, 100);
            // Only the compressed bytes are returned, so the bitmap is recycled right away.
            bestFrame.recycle();
            return compressed;
        }
        return null;
    }

    @Override
    public String getName() {
        return "reserved";
    }

    /**
     * Resetting the state to none makes the next frame begin a new run, including engine setup.
     */
    @Override
    protected void onAnalysisStopped() {
        release();
        trackingStartMillis = 0;
        state = LivenessState.none;
    }

    @Override
    public void onImageSizeChanged(int width, int height) {
    }

    /**
     * Hands off to the base class's startAnalyzer; this class's frame logic is in the two-argument
     * analyze.
     */
    @Override
    public void analyze(YUV image, Bundle config, AnalyzerCallback callback) {
        startAnalyzer(image, config, callback);
    }

    /**
     * Only keys present in the bundle override the current values. A start delay of zero or less
     * falls back to 500 ms; the other values are taken without range checks.
     */
    @Override
    public void onConfigurationChanged(Bundle configuration) {
        if (configuration != null) {
            startDelayMillis = configuration.getInt(Config.L3D_START_DELAY, startDelayMillis);
            if (startDelayMillis <= 0) {
                startDelayMillis = 500;
            }
            timeoutMillis = configuration.getInt(Config.L3D_TIMEOUT, timeoutMillis);
            templateQuality = configuration.getInt(Config.L3D_TEMPLATE_QUALITY, templateQuality);
            analysisFrameCount = configuration.getInt(Config.L3D_ANALYSIS_FRAME_COUNT, analysisFrameCount);
            templateContinuity = configuration.getInt(Config.L3D_TEMPLATE_CONTINUITY, templateContinuity);
            templateEnabled = configuration.getBoolean(Config.L3D_TEMPLATE, templateEnabled);
        }
    }

    /***
     * 1. Create instance of DaonFaceLiveness3D
     * 2. Set device and camera settings
     * 3. Queries sensor data and camera frames
     * 4. Wait for the state to change to DONE
     * 5. Analyse result
     ***/

    @Override
    public Bundle analyze(YUV yuv, Bundle args) {
        // Pause defaults to true. It stays true on every path except the frame that returns the
        // result task's bundle.
        Bundle bundle = new Bundle();
        bundle.putBoolean("liveness.pause", true);

        try {
            // Reached on the call after done is first reported. It releases the engine and keeps
            // reporting done until onAnalysisStopped resets the state.
            if (state == LivenessState.done) {
                updateState(LivenessState.done, -1, bundle);
                release();
                return bundle;
            }
            // The frame height is passed as the upright width, and the frame width as the upright
            // height.
            sdkReady = initLiveness(yuv.getHeight(), yuv.getWidth());
            if (!sdkReady) {
                bundle.putInt("result.liveness.target", positionResult);
                return bundle;
            }

            Result result = new Result(args);
            // Bundle.getFloat returns 0 for a missing key, so a frame with no sensor reading feeds
            // zeros.
            double accelerometerX = result.getBundle().getFloat("result.sensor.acc.x");
            double accelerometerY = result.getBundle().getFloat("result.sensor.acc.y");
            double accelerometerZ = result.getBundle().getFloat("result.sensor.acc.z");
            // The timeout is skipped once analyzing, so a running assessment is not cut off. With
            // the default 20000 ms, the run ends with alert 15 twenty seconds after entering
            // start, and the rest of this frame then sees done.
            if (state != LivenessState.analyzing && trackingStartMillis != 0 && (System.currentTimeMillis() - trackingStartMillis) >= timeoutMillis) {
                updateState(LivenessState.done, 15, bundle);
            }
            // Example: if the first frame has timestamp 1000, its offset is 0; a later frame at
            // 1033 gets offset 33.
            if (startTimestamp == 0) {
                startTimestamp = yuv.getTimestamp();
            }
            long currentTimestamp = yuv.getTimestamp();
            double timestamp = currentTimestamp - startTimestamp;

            if (state == LivenessState.analyzing || state == LivenessState.done) {
                //Do nothing while analyzing or done
            } else {
                // Sensor data is queried before the frame, using the same relative timestamp.
                byte[] rgbaFrame = Toolkit.INSTANCE.yuvToRgb(yuv.getData(), yuv.getWidth(), yuv.getHeight(), YuvFormat.NV21);
                faceLiveness.queryPreviewSensorData(accelerometerX, accelerometerY, accelerometerZ, timestamp);
                positionResult = faceLiveness.queryPreviewFrameData(rgbaFrame, timestamp);
            }

            // The first frame of a run has offset 0, so the switch to init happens on the second
            // frame. Because this reset also clears startTimestamp, offsets restart from the next
            // frame.
            if (state == LivenessState.none && timestamp != 0) {
                resultFuture = null;
                startTimestamp = 0;
                trackingStartMillis = 0;
                trackingFrames = 0;
                updateState(LivenessState.init, 1, bundle);

            } else if (state == LivenessState.init) {
                Log.d("DAON", "POS INIT: "+positionResult);
                // A result of plus or minus 4 keeps init with alert 2, and 0 keeps init with alert
                // 1. Plus or minus 1, 2 or 3 move to start with alert 7, 0 or 8. Any other value
                // changes nothing this frame.
                switch (positionResult) {
                    case -4:
                    case 4:
                        updateState(LivenessState.init, 2, bundle);
                        break;
                    case -3:
                    case 1:
                        updateState(LivenessState.start, 8, bundle);
                        break;
                    case -2:
                    case 2:
                        updateState(LivenessState.start, 0, bundle);
                        break;
                    case -1:
                    case 3:
                        updateState(LivenessState.start, 7, bundle);
                        break;
                    case 0:
                        updateState(LivenessState.init, 1, bundle);
                        break;
                    default:
                        break;
                }
            } else if (state == LivenessState.start) {
                // Alert 0 is written on every start frame. Once startDelayMillis has passed, the
                // state becomes tracking and this alert is left in place.
                updateState(LivenessState.start, 0, bundle);
                if (trackingStartMillis == 0) {
                    trackingStartMillis = System.currentTimeMillis();
                }
                if ((System.currentTimeMillis() - trackingStartMillis) >= startDelayMillis) {
                    updateState(LivenessState.tracking, -1, bundle);
                }

            } else if (state == LivenessState.tracking) {
                // The calls in the switch below overwrite the alert written here, so the final
                // alert comes from the position result.
                updateState(LivenessState.tracking, 0, bundle);
                Log.d("DAON", "POS TRACK: "+positionResult);
                switch (positionResult) {
                    case -4:
                    case 4:
                        updateState(LivenessState.tracking, 2, bundle);
                        break;
                    case -3:
                    case 1:
                        updateState(LivenessState.tracking, 8, bundle);
                        break;
                    case -2:
                    case 2:
                        // Uses pre-increment with a strict greater-than, so with
                        // analysisFrameCount at 10 the 11th counted frame triggers analysis.
                        if (++trackingFrames > analysisFrameCount) {
                            Log.d("DAON", "Frames >= "+analysisFrameCount);
                            updateState(LivenessState.analyzing, 0, bundle);
                            // From the next frame on, the engine is no longer fed, because frame
                            // querying is skipped while analyzing.
                            startResultTask();
                        } else {
                            updateState(LivenessState.tracking, 0, bundle);
                        }
                        break;
                    case -1:
                    case 3:
                        updateState(LivenessState.tracking, 7, bundle);
                        break;
                    case 0:
                        updateState(LivenessState.tracking, 1, bundle);
                        break;
                    default:
                        break;
                }

            } else if (state == LivenessState.analyzing) {
                updateState(LivenessState.analyzing, 0, bundle);

                // Polled on each frame. Until the task finishes, the bundle reports analyzing with
                // alert 0.
                if (resultFuture != null && resultFuture.isDone()) {
                    // A failure inside the task comes back as an ExecutionException and is caught
                    // below.
                    bundle = resultFuture.get();
                    updateState(LivenessState.done, -1, bundle);
                }

            } else if (state == LivenessState.done) {
                updateState(LivenessState.done, -1, bundle);
            }

        } catch (DaonFaceLiveness3DException e) {
            bundle.putInt("result.code", e.getErrorCode());
            bundle.putString("result.message", e.getMessage());

        } catch (Exception | Error e2) {
            bundle.putString("result.message", e2.getMessage());
        }
        // Added last, so it also lands on the bundle returned by the result task.
        bundle.putInt("result.liveness.target", positionResult);
        return bundle;
    }

    /**
     * Stores the new state and writes its code to the bundle; none writes no code. A negative
     * alert leaves any alert already in the bundle untouched, which is how done keeps the result
     * task's alert.
     */
    private void updateState(LivenessState newState, int alert, Bundle bundle) {
        state = newState;
        switch (newState) {
            case init:
                bundle.putInt("result.liveness.state", 1);
                break;
            case start:
                bundle.putInt("result.liveness.state", 2);
                break;
            case tracking:
                bundle.putInt("result.liveness.state", 3);
                break;
            case analyzing:
                bundle.putInt("result.liveness.state", 4);
                break;
            case done:
                bundle.putInt("result.liveness.state", 5);
        }
        if (alert >= 0) {
            bundle.putInt("result.liveness.alert", alert);
        }
    }
}
